/*
 * Builds CalendarView for the current month and checks its title and its day grid. One record
 * dated now, with the value 52.5, goes through setData. The grid's item count must be a multiple
 * of seven, and the cell for today must carry the record's value as its content.
 */
package com.galnelor.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.GridView;
import android.widget.TextView;

import com.galnelor.ViewIds;
import com.galnelor.bean.BaseHealth;
import com.galnelor.bean.DayInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The health calendar: a month in whole weeks, each day carrying its record's value.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarViewTest {

    @Test
    public void daysCarryTheirRecords() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CalendarView view = new CalendarView(activity, null);
        final Calendar now = Calendar.getInstance();
        TextView title = (TextView) view.findViewById(ViewIds.year);
        // The title is the year, 年, the one-based month and 月.
        assertEquals(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月", title.getText().toString());

        ArrayList records = new ArrayList();
        records.add(new BaseHealth() {
            @Override
            public Long getDate() {
                return now.getTimeInMillis();
            }

            @Override
            public String getHealData(int position) {
                return "52.5";
            }
        });
        view.setData(records, 0);
        GridView grid = (GridView) view.findViewById(ViewIds.canendar_gridView);
        assertEquals(0, grid.getAdapter().getCount() % 7);
        // Today's grid index is getFirstDayOfWeek's result minus 2, plus the day of the month;
        // with 3 and the 10th, that is 3 - 2 + 10 = 11.
        int today = CalendarView.getFirstDayOfWeek(now.get(Calendar.YEAR), now.get(Calendar.MONTH)) - 2
                + now.get(Calendar.DAY_OF_MONTH);
        assertEquals("52.5", ((DayInfo) grid.getAdapter().getItem(today)).getContent());
    }
}
