// Stand-in for the customised, shrunk AChartEngine build the app calls (org.achartengine), which no
// registry serves; it keeps the names the code calls.
package org.achartengine.b;

/**
 * The fill under a series line.
 */
public class g {

    public final h type;
    public int color;

    public g(h type) {
        this.type = type;
    }

    /** setColor */
    public void a(int color) {
        this.color = color;
    }
}
