// Stand-in for the customised, shrunk AChartEngine build the app calls (org.achartengine), which no
// registry serves; it keeps the names the code calls.
package org.achartengine.b;

/**
 * How one series is drawn.
 */
public class f {

    public int color;
    public org.achartengine.a.d pointStyle = org.achartengine.a.d.NONE;
    public boolean fillPoints;
    public float lineWidth = 1;
    public float pointStrokeWidth = 1;
    public g fill;

    /** setColor */
    public void a(int color) {
        this.color = color;
    }

    /** setPointStyle */
    public void a(org.achartengine.a.d style) {
        pointStyle = style;
    }

    /** setFillPoints */
    public void a(boolean fill) {
        fillPoints = fill;
    }

    /** setLineWidth */
    public void b(float width) {
        lineWidth = width;
    }

    /** setPointStrokeWidth */
    public void a(float width) {
        pointStrokeWidth = width;
    }

    /** addFillOutsideLine */
    public void a(g fill) {
        this.fill = fill;
    }
}
