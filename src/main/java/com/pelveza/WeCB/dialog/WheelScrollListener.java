/*
 * Commits the wheels' date to the active field each time any wheel stops scrolling; the start of a
 * scroll is ignored.
 */
package com.pelveza.WeCB.dialog;

import com.fennotix.timepicker.wheelView.OnWheelScrollListener;
import com.fennotix.timepicker.wheelView.WheelView;

class WheelScrollListener implements OnWheelScrollListener {

    final DateTimePickerDialog dialog;

    WheelScrollListener(DateTimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        // Formats from all three wheels, not only the one that scrolled.
        dialog.applyDate(dialog.formatSelectedDate());
    }

}
