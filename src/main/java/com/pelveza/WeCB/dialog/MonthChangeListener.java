/*
 * Resizes the day wheel whenever the month wheel changes, to 31, 30, 29 or 28 entries. For
 * February it reads the year from the dialog's year wheel and applies the same leap-year rule as
 * the dialog's setup.
 */
package com.pelveza.WeCB.dialog;

import com.fennotix.timepicker.wheelView.NumericWheelAdapter;
import com.fennotix.timepicker.wheelView.OnWheelChangedListener;
import com.fennotix.timepicker.wheelView.WheelView;

import java.util.List;

class MonthChangeListener implements OnWheelChangedListener {

    final DateTimePickerDialog dialog;
    final List<String> longMonths;
    final List<String> shortMonths;

    MonthChangeListener(DateTimePickerDialog dialog, List<String> longMonths, List<String> shortMonths) {
        this.dialog = dialog;
        this.longMonths = longMonths;
        this.shortMonths = shortMonths;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Wheel index is zero-based, so index 1 becomes month 2, which is in neither list and
        // reaches the leap-year branch.
        int n_month = newValue + 1;

        if (longMonths.contains(String.valueOf(n_month))) {
            dialog.dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
        } else if (shortMonths.contains(String.valueOf(n_month))) {
            dialog.dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
        } else {
            // Year index plus minYear gives the year: index 10 with minYear 1990 is 2000,
            // divisible by 400, so February gets 29 days.
            if (((dialog.yearWheel.getCurrentItem() + DateTimePickerDialog.minYear) % 4 == 0 && (dialog.yearWheel
                    .getCurrentItem() + DateTimePickerDialog.minYear) % 100 != 0)
                    || (dialog.yearWheel.getCurrentItem() + DateTimePickerDialog.minYear) % 400 == 0) {
                dialog.dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
            } else {
                dialog.dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
            }
        }
    }

}
