// Stand-in for the customised, shrunk AChartEngine build the app calls (org.achartengine), which no
// registry serves; it keeps the names the code calls.
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The series of one chart.
 */
public class XYMultipleSeriesDataset {

    public final List<TimeSeries> series = new ArrayList<TimeSeries>();

    /** addSeries */
    public void a(TimeSeries s) {
        series.add(s);
    }

    /** getSeriesAt */
    public TimeSeries a(int index) {
        return series.get(index);
    }
}
