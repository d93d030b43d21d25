// Stand-in for the customised, shrunk AChartEngine build the app calls (org.achartengine), which no
// registry serves; it keeps the names the code calls.
package org.achartengine.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A time series: (date, value) points in the order added.
 */
public class TimeSeries {

    public final String title;
    public final List<Double> x = new ArrayList<Double>();
    public final List<Double> y = new ArrayList<Double>();
    private double minY = Double.MAX_VALUE;
    private double maxY = -Double.MAX_VALUE;

    public TimeSeries(String title) {
        this.title = title;
    }

    public void add(Date date, double value) {
        x.add((double) date.getTime());
        y.add(value);
        minY = Math.min(minY, value);
        maxY = Math.max(maxY, value);
    }

    /** smallest value; Double.MAX_VALUE while empty */
    public double getMinY() {
        return minY;
    }

    /** largest value; -Double.MAX_VALUE while empty */
    public double getMaxY() {
        return maxY;
    }
}
