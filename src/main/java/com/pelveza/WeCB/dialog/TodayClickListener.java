/*
 * Forwards a click on the today text to resetToToday, which moves all three wheels to the current
 * date and applies it.
 */
package com.pelveza.WeCB.dialog;

import android.view.View;

class TodayClickListener implements View.OnClickListener {

    final DateTimePickerDialog dialog;

    TodayClickListener(DateTimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.resetToToday();
    }

}
