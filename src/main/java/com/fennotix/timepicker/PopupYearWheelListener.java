/*
 * When a scroll of the popup's year wheel finishes, this updates each existing month item in place
 * for the chosen year. In lunar mode it sets the leap flag and the lunar length, and in Gregorian
 * mode it sets the Gregorian length. Then the days are fitted to the selected month and the
 * selection is reported. The months list keeps its items and their count, and leap flags change
 * only in lunar mode.
 */
package com.fennotix.timepicker;

import com.fennotix.timepicker.model.MonthItem;
import com.fennotix.timepicker.model.YearItem;
import com.fennotix.timepicker.wheelView.GregorianUtils;
import com.fennotix.timepicker.wheelView.OnWheelScrollListener;
import com.fennotix.timepicker.wheelView.WheelView;

import java.util.Iterator;

class PopupYearWheelListener implements OnWheelScrollListener {
    final DatePickerPopup owner;

    PopupYearWheelListener(DatePickerPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        YearItem year = (YearItem) owner.years.get(wheel.getCurrentItem());
        for (Iterator iter = owner.months.iterator(); iter.hasNext(); ) {
            MonthItem item = (MonthItem) iter.next();
            if (owner.lunar) {
                // In lunar mode, leap month n marks the item at index n - 1, the month it
                // follows, and that item keeps its own length.
                item.setLeap((year.getLeapMonth() != 0) && ((year.getLeapMonth() - 1) == item.getIndex()));
                item.setDayCount(owner.getDaysInMonth(year, item.getIndex(), false));
            } else {
                item.setDayCount(GregorianUtils.getGregorianMonthDays(year.getIndex(), item.getIndex()));
            }
        }
        // updateDays reads the month lengths set in the loop above, so it must run after the loop
        // and before the report.
        owner.updateDays();
        owner.notifyListener();
    }
}
