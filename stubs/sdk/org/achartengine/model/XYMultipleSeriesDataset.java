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

    public void addSeries(TimeSeries s) {
        series.add(s);
    }

    public TimeSeries getSeriesAt(int index) {
        return series.get(index);
    }
}
