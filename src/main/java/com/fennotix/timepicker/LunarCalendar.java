/*
 * Turns the day in a Calendar into a DatePickerModel of lunar year, month and day items, each
 * labelled with its Chinese text, by running LunarUtils over that calendar. The static methods
 * pass straight to LunarUtils, so they take lunar years from 1900 to 2100.
 */
package com.fennotix.timepicker;

import com.fennotix.timepicker.model.DatePickerModel;
import com.fennotix.timepicker.model.DayItem;
import com.fennotix.timepicker.model.MonthItem;
import com.fennotix.timepicker.model.YearItem;
import com.fennotix.timepicker.bean.LunarDate;

import java.util.Calendar;

/**
 * 农历: the lunar date of a day as the model wheel items, reckoned by {@link LunarUtils}.
 */
public class LunarCalendar {

    /**
     * The same array object as LunarUtils.chineseNumber, so writing an element here changes it
     * there too.
     */
    public static final String[] MONTH_NAMES = LunarUtils.chineseNumber;

    private final Calendar calendar;

    public LunarCalendar() {
        this(Calendar.getInstance());
    }

    public LunarCalendar(Calendar calendar) {
        // Kept by reference and read again on each getLunarDate call, so later changes to the
        // calendar show in the next result.
        this.calendar = calendar;
    }

    /**
     * The model lists keep months in MonthItem and days in DayItem; the model holds them the same way.
     */
    public DatePickerModel getLunarDate() {
        LunarDate date = new LunarUtils(calendar).getLunarDate();
        YearItem year = new YearItem(date.getYear().getYear(), true);
        year.setLabel(getYearName(year.getIndex()));
        MonthItem month = new MonthItem(date.getMonth().getMonth(), true);
        month.setLabel(date.getMonth().getLunarMonth());
        DayItem day = new DayItem(date.getDay().getDay(), true);
        // getDayName takes the day of the month from 1 to 30, e.g. 21 gives 廿一, while LunarDay
        // keeps the day zero-based.
        day.setLabel(getDayName(day.getIndex() + 1));
        return new DatePickerModel(calendar, year, month, day);
    }

    public static String getDayName(int day) {
        return LunarUtils.getChinaDayString(day);
    }

    public static String getYearName(int year) {
        return LunarUtils.cyclicalwithYear(year);
    }

    public static int getLeapMonth(int year) {
        return LunarUtils.leapMonth(year);
    }

    public static int getLeapMonthDays(int year) {
        return LunarUtils.leapDays(year);
    }

    public static int getMonthDays(int year, int month) {
        return LunarUtils.monthDays(year, month);
    }
}
