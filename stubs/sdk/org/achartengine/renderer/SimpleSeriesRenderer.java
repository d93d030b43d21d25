// Stand-in for the customised, shrunk AChartEngine build the app calls (org.achartengine), which no
// registry serves; it keeps the names the code calls.
package org.achartengine.renderer;

/**
 * What every series renderer has: its colour.
 */
public class SimpleSeriesRenderer {

    public int color;

    public void setColor(int color) {
        this.color = color;
    }
}
