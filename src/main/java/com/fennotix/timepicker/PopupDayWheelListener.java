/*
 * Listens to the popup's day wheel and ignores scroll starts. When a scroll finishes it reports
 * the selection through the owner's notifyListener.
 */
package com.fennotix.timepicker;

import com.fennotix.timepicker.wheelView.OnWheelScrollListener;
import com.fennotix.timepicker.wheelView.WheelView;

class PopupDayWheelListener implements OnWheelScrollListener {
    final DatePickerPopup owner;

    PopupDayWheelListener(DatePickerPopup owner) {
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
