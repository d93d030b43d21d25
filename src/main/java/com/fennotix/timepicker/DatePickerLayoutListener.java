/*
 * Builds the year, month and day text adapters once layout has run, sizing them from the year
 * wheel's measured height. It then installs them on the owner's wheels and applies the owner's
 * calendar. The measured height is only known after a measure pass, which is why this waits for
 * layout.
 */
package com.fennotix.timepicker;

import android.view.ViewTreeObserver;

import com.fennotix.timepicker.adapter.WheelTextAdapter;

class DatePickerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final DatePickerView owner;

    DatePickerLayoutListener(DatePickerView owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        int mwheelHeight = owner.yearWheel.getMeasuredHeight();
        owner.yearAdapter = new WheelTextAdapter(owner.getContext(), mwheelHeight, owner.years, false);
        owner.yearWheel.setViewAdapter(owner.yearAdapter);
        owner.monthAdapter = new WheelTextAdapter(owner.getContext(), mwheelHeight, owner.months, false);
        owner.monthWheel.setViewAdapter(owner.monthAdapter);
        owner.dayAdapter = new WheelTextAdapter(owner.getContext(), mwheelHeight, owner.days, false);
        // With a cyclic day wheel, scrolling past the last day wraps round to the first.
        owner.dayWheel.setCyclic(true);
        owner.dayWheel.setViewAdapter(owner.dayAdapter);
        // This must come after the three adapters exist, because setCurrentDay calls setItems on
        // monthAdapter and updateDays calls into dayAdapter.
        owner.setCurrentDay(owner.calendar);
    }
}
