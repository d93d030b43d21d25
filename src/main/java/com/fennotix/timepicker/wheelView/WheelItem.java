package com.fennotix.timepicker.wheelView;

/**
 * ArrayWheelAdapter.getItem shows the text this returns for each entry.
 */
public interface WheelItem {
    String toWheelItem();

    /**
     * The text a row of the view wheel shows (adapter.WheelTextAdapter); toWheelItem's unless overridden.
     */
    default String getText() {
        return toWheelItem();
    }
}
