/*
 * Listens to the DatePickerView day wheel and ignores scroll starts. When a scroll finishes it
 * reports the current selection through the owner's notifyListener.
 */
package com.fennotix.timepicker;

import com.fennotix.timepicker.wheelView2.OnWheelScrollingListener;
import com.fennotix.timepicker.wheelView2.WheelView;

class DayWheelListener implements OnWheelScrollingListener {
    final DatePickerView owner;

    DayWheelListener(DatePickerView owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        owner.notifyListener();
    }
}
