/*
 * Resizes the day wheel when the year wheel changes, reading the month from the month wheel. Only
 * February depends on the year; the other months keep 31 or 30 days.
 */
package com.pelveza.WeCB.dialog;

import com.fennotix.timepicker.wheelView.NumericWheelAdapter;
import com.fennotix.timepicker.wheelView.OnWheelChangedListener;
import com.fennotix.timepicker.wheelView.WheelView;

import java.util.List;

class YearChangeListener implements OnWheelChangedListener {

    final DateTimePickerDialog dialog;
    final List<String> longMonths;
    final List<String> shortMonths;

    YearChangeListener(DateTimePickerDialog dialog, List<String> longMonths, List<String> shortMonths) {
        this.dialog = dialog;
        this.longMonths = longMonths;
        this.shortMonths = shortMonths;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Index to year: with minYear 1990, index 14 gives 2004, divisible by 4 and not by 100, so
        // February gets 29 days.
        int y = newValue + DateTimePickerDialog.minYear;
        if (longMonths.contains(String.valueOf(dialog.monthWheel.getCurrentItem() + 1))) {
            dialog.dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
        } else if (shortMonths.contains(String.valueOf(dialog.monthWheel.getCurrentItem() + 1))) {
            dialog.dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
        } else {
            if ((y % 4 == 0 && y % 100 != 0) || y % 400 == 0) {
                dialog.dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
            } else {
                dialog.dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
            }
        }
    }

}
