/*
 * Gregorian month-length helpers that take zero-based months, like Calendar: getGregorianMonthDays
 * picks February's length by isLeapYear and otherwise looks the month up in LARGE_MONTH, whose
 * entries are one-based.
 */
package com.fennotix.timepicker.wheelView;

/**
 * 公历工具类，记录了公历的各种数据信息
 */
public class GregorianUtils {
    public static int DAYS_OF_LARGE = 31;       //大月天数
    public static int DAYS_OF_SMALL = 30;       //小月天数
    public static int DAYS_OF_FEBRURAY = 28;    //二月天数
    public static int DAYS_OF_LEAP_FEBRURAY = 29;   //闰二月天数

    public static int[] LARGE_MONTH = new int[]{1, 3, 5, 7, 8, 10, 12};    //大月月份表
    public static int[] SMALL_MONTH = new int[]{4, 6, 9, 11};   //小月月份表

    /**
     * 判断某一年是否是闰年
     *
     * @param year
     * @return
     */
    public static final boolean isLeapYear(int year) {
        // A year is leap if it divides by 4 but not by 100, or if it divides by 400: 2024 and 2000
        // are leap, 1900 is not.
        return ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) ? true : false;
    }

    /*
    获取公历某年某月天数
     */
    public static final int getGregorianMonthDays(int year, int month) {
        if (month > 11) {
            return -1;
        }
        if (month == 1) {
            return isLeapYear(year) ? DAYS_OF_LEAP_FEBRURAY : DAYS_OF_FEBRURAY;
        }
        // Any month not in LARGE_MONTH counts as 30 days; month 3 (April) gives 30, month 11 gives
        // 31.
        return isLargeMonth(month) ? DAYS_OF_LARGE : DAYS_OF_SMALL;
    }

    public static final boolean isLargeMonth(int month) {
        for (int m : LARGE_MONTH) {
            // Adds one so the zero-based argument can be compared with the one-based table.
            if (month + 1 == m) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isSmallMonth(int month) {
        for (int m : SMALL_MONTH) {
            if (month + 1 == m) {
                return true;
            }
        }
        return false;
    }
}
