package com.fennotix.timepicker;

import com.fennotix.timepicker.bean.LunarDate;
import com.fennotix.timepicker.bean.LunarDay;
import com.fennotix.timepicker.bean.LunarMonth;
import com.fennotix.timepicker.bean.LunarYear;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 农历工具类: the Chinese lunar date of a Gregorian day, reckoned from the lunar-info table
 * (lunar years 1900 to 2100; lunar 1900-01-01 is 1900-01-31).
 */
public class LunarUtils {

    /**
     * One entry per lunar year from 1900. Bits 0-3: the leap month, 0 for none; bit 0x10000 >> m:
     * month m has 30 days, else 29; bit 0x10000: the leap month has 30 days.
     */
    private static final int[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x18da3, 0x095b0, 0x14977,
            0x04970, 0x0a4b0, 0x1b0b6, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
            0x06ca0, 0x0b550, 0x15355, 0x04db0, 0x025b0, 0x18573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x1ad47, 0x0ab60, 0x09570,
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096e5, 0x092e0,
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0bca4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x05270, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4f0, 0x05260, 0x0ea65, 0x0d520,
            0x0daa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0,
            0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4,
            0x092d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0,
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160,
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252,
            0x0d520,
    };

    /**
     * 农历月名, index 0 is the first month.
     */
    public static final String[] chineseNumber = {"正月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "冬月", "腊月"};

    private static final String GAN = "甲乙丙丁戊己庚辛壬癸";
    private static final String ZHI = "子丑寅卯辰巳午未申酉戌亥";
    private static final String DIGITS = "一二三四五六七八九";
    private static final String[] DAY_TENS = {"初", "十", "廿"};

    private final Calendar cal;
    private int year;
    private int month;      // 1..12
    private int day;        // 1..30
    private boolean leap;   // in the leap month that follows month

    /**
     * 今天的农历
     */
    public LunarUtils() {
        this(Calendar.getInstance());
    }

    public LunarUtils(Calendar cal) {
        this.cal = cal;
        int offset = (int) (dayNumber(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
                - dayNumber(1900, Calendar.JANUARY, 31));
        year = 1900;
        while (offset >= yearDays(year)) {
            offset -= yearDays(year);
            year++;
        }
        int leapMonth = leapMonth(year);
        month = 1;
        while (offset >= (leap ? leapDays(year) : monthDays(year, month))) {
            offset -= leap ? leapDays(year) : monthDays(year, month);
            if (!leap && month == leapMonth) {
                leap = true;
            } else {
                leap = false;
                month++;
            }
        }
        day = offset + 1;
    }

    /**
     * Month and day are zero-based indexes, as the wheels hold them; a leap month has the index of
     * the month it follows.
     */
    public LunarDate getLunarDate() {
        LunarYear lunarYear = new LunarYear(year, true);
        lunarYear.setLunarYear(cyclicalwithYear(year));
        lunarYear.setLeapMonth(leapMonth(year));
        lunarYear.setDayOfLeapMonth(leapDays(year));
        LunarMonth lunarMonth = new LunarMonth(month - 1, true);
        lunarMonth.setLunarMonth((leap ? "闰" : "") + chineseNumber[month - 1]);
        lunarMonth.setIsLeapMonth(leap);
        lunarMonth.setDaysOfMonth(leap ? leapDays(year) : monthDays(year, month));
        LunarDay lunarDay = new LunarDay(day - 1, true);
        lunarDay.setLunarDay(getChinaDayString(day));
        return new LunarDate(cal, lunarYear, lunarMonth, lunarDay);
    }

    /**
     * The year with its stem-branch name, e.g. 1984 gives "1984甲子".
     */
    public static String cyclicalwithYear(int year) {
        int n = ((year - 4) % 60 + 60) % 60;
        return year + "" + GAN.charAt(n % 10) + ZHI.charAt(n % 12);
    }

    /**
     * 初一 .. 初十, 十一 .. 二十, 廿一 .. 三十
     */
    public static String getChinaDayString(int day) {
        switch (day) {
            case 10:
                return "初十";
            case 20:
                return "二十";
            case 30:
                return "三十";
        }
        return DAY_TENS[day / 10] + DIGITS.charAt(day % 10 - 1);
    }

    /**
     * Days of the leap month of the lunar year, 0 when it has none.
     */
    public static int leapDays(int year) {
        if (leapMonth(year) == 0) {
            return 0;
        }
        return (LUNAR_INFO[year - 1900] & 0x10000) != 0 ? 30 : 29;
    }

    /**
     * The month the leap month follows (1..12), 0 for none.
     */
    public static int leapMonth(int year) {
        return LUNAR_INFO[year - 1900] & 0xf;
    }

    /**
     * Days of lunar month 1..12 (not the leap month).
     */
    public static int monthDays(int year, int month) {
        return (LUNAR_INFO[year - 1900] & (0x10000 >> month)) != 0 ? 30 : 29;
    }

    private static int yearDays(int year) {
        int days = leapDays(year);
        for (int month = 1; month <= 12; month++) {
            days += monthDays(year, month);
        }
        return days;
    }

    private static long dayNumber(int year, int month, int day) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(year, month, day);
        return utc.getTimeInMillis() / (24 * 60 * 60 * 1000L);
    }
}
