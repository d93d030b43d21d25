// Stand-in for the customised, shrunk AChartEngine build the app calls (org.achartengine), which no
// registry serves; it keeps the names the code calls.
package org.achartengine.model;

/**
 * The point of a series picked on the chart.
 */
public class SeriesSelection {

    private final double xValue;
    private final double value;

    public SeriesSelection(double xValue, double value) {
        this.xValue = xValue;
        this.value = value;
    }

    public double getXValue() {
        return xValue;
    }

    public double getValue() {
        return value;
    }
}
