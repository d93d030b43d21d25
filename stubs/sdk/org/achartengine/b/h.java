// Stand-in for the customised, shrunk AChartEngine build the app calls (org.achartengine), which no
// registry serves; it keeps the names the code calls.
package org.achartengine.b;

/**
 * Which area a fill covers: between the line and the lower bound of the plot.
 */
public enum h {
    BOUNDS_ABOVE
}
