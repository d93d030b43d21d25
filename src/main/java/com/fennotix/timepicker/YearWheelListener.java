package com.fennotix.timepicker;

import com.fennotix.timepicker.model.MonthItem;
import com.fennotix.timepicker.model.YearItem;
import com.fennotix.timepicker.wheelView.GregorianUtils;
import com.fennotix.timepicker.wheelView2.OnWheelScrollingListener;
import com.fennotix.timepicker.wheelView2.WheelView;

import java.util.Iterator;

class YearWheelListener implements OnWheelScrollingListener {
    final DatePickerView owner;

    YearWheelListener(DatePickerView owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        // Recomputes month lengths for the chosen year, lunar or Gregorian as the view is, then
        // fits the days before reporting.
        YearItem year = (YearItem) owner.years.get(wheel.getCurrentItem());
        for (Iterator iter = owner.months.iterator(); iter.hasNext(); ) {
            MonthItem item = (MonthItem) iter.next();
            item.setDayCount(year.getLeapMonthDays());
            // Every month is re-flagged; only index leapMonth - 1 is marked leap, and a leapMonth
            // of 0 marks none.
            item.setLeap(item.getIndex() == (year.getLeapMonth() - 1));
            item.setDayCount(owner.lunar ? owner.getDaysInMonth(year, item.getIndex(), false)
                    : GregorianUtils.getGregorianMonthDays(year.getIndex(), item.getIndex()));
        }
        owner.updateDays();
        owner.notifyListener();
    }
}
