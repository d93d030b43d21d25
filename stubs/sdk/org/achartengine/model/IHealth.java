// Stand-in for the customised, shrunk AChartEngine build the app calls (org.achartengine), which no
// registry serves; it keeps the names the code calls.
package org.achartengine.model;

/**
 * A dated health record: its time in millis and its value of one kind.
 */
public interface IHealth {

    Long getDate();

    String getHealData(int type);
}
