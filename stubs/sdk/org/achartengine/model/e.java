// Stand-in for the customised, shrunk AChartEngine build the app calls (org.achartengine), which no
// registry serves; it keeps the names the code calls.
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The series of one chart.
 */
public class e {

    public final List<d> series = new ArrayList<d>();

    /** addSeries */
    public void a(d s) {
        series.add(s);
    }

    /** getSeriesAt */
    public d a(int index) {
        return series.get(index);
    }
}
