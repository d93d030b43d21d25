// Stand-in for the customised, shrunk AChartEngine build the app calls (org.achartengine), which no
// registry serves; it keeps the names the code calls.
package org.achartengine.model;

/**
 * A note the chart shows over one point (x, y in chart values): a title line, a text line, and the
 * caller's data.
 */
public class ChartBubble {

    public double[] point;
    public String title;
    public String text;
    private Object data;

    public void setPoint(double[] point) {
        this.point = point;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
