package com.fennotix.timepicker.wheelView;

/**
 * Adapter of the popup's wheels, which tells them when its list was refilled.
 */
public interface PopupWheelAdapter extends WheelAdapter {
    void notifyDataChanged();
}
