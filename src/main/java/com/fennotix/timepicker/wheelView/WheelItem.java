package com.fennotix.timepicker.wheelView;

/**
 * ArrayWheelAdapter.getItem shows the text this returns for each entry.
 */
public interface WheelItem {
    String toWheelItem();
}
