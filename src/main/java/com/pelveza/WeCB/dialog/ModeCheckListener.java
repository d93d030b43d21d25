/*
 * Switches the picker between its two modes on each toggle of the checkbox: checked shows the
 * single-day wheels, unchecked the start and end interval.
 */
package com.pelveza.WeCB.dialog;

import android.widget.CompoundButton;

class ModeCheckListener implements CompoundButton.OnCheckedChangeListener {

    final DateTimePickerDialog dialog;

    ModeCheckListener(DateTimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            dialog.showSingleDay();
        } else {
            dialog.showInterval();
        }
    }
}
