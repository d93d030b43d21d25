// Stand-in for the customised, shrunk AChartEngine build the app calls (org.achartengine), which no
// registry serves; it keeps the names the code calls.
package org.achartengine.renderer;

import org.achartengine.chart.PointStyle;

/**
 * How one series is drawn.
 */
public class XYSeriesRenderer extends SimpleSeriesRenderer {

    public PointStyle pointStyle = PointStyle.NONE;
    public boolean fillPoints;
    public float lineWidth = 1;
    public float pointStrokeWidth = 1;
    public FillOutsideLine fill;

    public void setPointStyle(PointStyle style) {
        pointStyle = style;
    }

    public void setFillPoints(boolean fill) {
        fillPoints = fill;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setPointStrokeWidth(float width) {
        pointStrokeWidth = width;
    }

    public void addFillOutsideLine(FillOutsideLine fill) {
        this.fill = fill;
    }

    /**
     * The fill under a series line.
     */
    public static class FillOutsideLine {

        /**
         * Which area a fill covers: between the line and the lower bound of the plot.
         */
        public enum Type {
            BOUNDS_ABOVE
        }

        public final Type type;
        public int color;

        public FillOutsideLine(Type type) {
            this.type = type;
        }

        public void setColor(int color) {
            this.color = color;
        }
    }
}
