// Stand-in for the customised, shrunk AChartEngine build the app calls (org.achartengine), which no
// registry serves; it keeps the names the code calls.
package org.achartengine.chart;

/**
 * How a series marks its points: not at all, a filled circle, or a ring.
 */
public enum PointStyle {
    NONE, CIRCLE, TIME
}
