/*
 * When a scroll of the DatePickerView month wheel finishes, this calls updateDays first, so that
 * the day list fits the new month before notifyListener reads the day position.
 */
package com.fennotix.timepicker;

import com.fennotix.timepicker.wheelView2.OnWheelScrollingListener;
import com.fennotix.timepicker.wheelView2.WheelView;

class MonthWheelListener implements OnWheelScrollingListener {
    final DatePickerView owner;

    MonthWheelListener(DatePickerView owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        owner.updateDays();
        owner.notifyListener();
    }
}
