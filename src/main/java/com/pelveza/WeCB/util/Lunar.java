package com.pelveza.WeCB.util;

import android.icu.util.Calendar;
import android.icu.util.ChineseCalendar;

import java.util.ArrayList;
import java.util.List;

/**
 * The Chinese lunar calendar for the birthday picker, from Android's ICU ChineseCalendar. A year
 * here is the lunar year that begins in that Gregorian year; months are 1-12.
 */
public class Lunar {
    /** ICU's extended year of the lunar year beginning in Gregorian year 0. */
    static final int EXTENDED_YEAR_OFFSET = 2637;

    private static Lunar instance;

    public static synchronized Lunar getInstance() {
        if (instance == null) {
            instance = new Lunar();
        }
        return instance;
    }

    /** Days of the (not leap) month of that year. */
    public int monthDays(int year, int month) {
        for (int[] m : months(year)) {
            if (m[0] == month && m[1] == 0) {
                return m[2];
            }
        }
        return 0;
    }

    /** Days of the year's leap month, 0 when it has none. */
    public int leapDays(int year) {
        for (int[] m : months(year)) {
            if (m[1] == 1) {
                return m[2];
            }
        }
        return 0;
    }

    /** The month that the year's leap month follows, 0 when it has none. */
    public int leapMonth(int year) {
        for (int[] m : months(year)) {
            if (m[1] == 1) {
                return m[0];
            }
        }
        return 0;
    }

    /** The year's months in order, each {month, 1 if leap else 0, days}. */
    private List<int[]> months(int year) {
        ChineseCalendar calendar = new ChineseCalendar();
        calendar.clear();
        calendar.set(Calendar.EXTENDED_YEAR, year + EXTENDED_YEAR_OFFSET);
        calendar.set(Calendar.MONTH, 0);
        calendar.set(ChineseCalendar.IS_LEAP_MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        List<int[]> months = new ArrayList<int[]>();
        while (calendar.get(Calendar.EXTENDED_YEAR) == year + EXTENDED_YEAR_OFFSET) {
            int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            months.add(new int[]{calendar.get(Calendar.MONTH) + 1, calendar.get(ChineseCalendar.IS_LEAP_MONTH), days});
            calendar.add(Calendar.DAY_OF_MONTH, days);
        }
        return months;
    }
}
