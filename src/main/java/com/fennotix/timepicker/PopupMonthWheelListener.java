/*
 * When a scroll of the popup's month wheel finishes, this calls updateDays before notifyListener,
 * so the reported day indexes a list sized for the new month.
 */
package com.fennotix.timepicker;

import com.fennotix.timepicker.wheelView.OnWheelScrollListener;
import com.fennotix.timepicker.wheelView.WheelView;

class PopupMonthWheelListener implements OnWheelScrollListener {
    final DatePickerPopup owner;

    PopupMonthWheelListener(DatePickerPopup owner) {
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
