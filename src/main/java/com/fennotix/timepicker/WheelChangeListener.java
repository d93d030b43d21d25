/*
 * Keeps each DatePickerView adapter's selected index in step with its wheel. The wheel's id picks
 * the year, month or day adapter, which then takes the new position and is told to refresh. A
 * wheel with any other id is ignored.
 */
package com.fennotix.timepicker;

import com.fennotix.timepicker.wheelView2.OnWheelChangedListener;
import com.fennotix.timepicker.wheelView2.WheelView;

class WheelChangeListener implements OnWheelChangedListener {
    final DatePickerView owner;

    WheelChangeListener(DatePickerView owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // The match uses view ids rather than wheel references, so each wheel must carry its
        // layout id.
        int id = wheel.getId();
        if (id == IdRes.wheel_year) {
            owner.yearAdapter.setSelectedIndex(newValue);
            owner.yearAdapter.notifyDataChanged();
        } else if (id == IdRes.wheel_month) {
            owner.monthAdapter.setSelectedIndex(newValue);
            owner.monthAdapter.notifyDataChanged();
        } else if (id == IdRes.wheel_day) {
            owner.dayAdapter.setSelectedIndex(newValue);
            owner.dayAdapter.notifyDataChanged();
        }
    }
}
