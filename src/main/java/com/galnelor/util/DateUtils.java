/*
 * Converts between epoch milliseconds and date strings using shared SimpleDateFormat patterns.
 * Formatting falls back to the current date or to an empty string, and parsing falls back to 0.
 */
package com.galnelor.util;

import com.fennotix.framework.util.StringHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    /**
     * Unpadded year-month-day, so 5 March 2024 formats as 2024-3-5. CalendarView compares cell
     * dates against this form.
     */
    public static SimpleDateFormat formatYearMonthDay = new SimpleDateFormat("yyyy-M-d");
    public static SimpleDateFormat formatYearMonthDayPadded = new SimpleDateFormat("yyyy-M-dd");
    public static SimpleDateFormat formatIsoDate = new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat formatDotDate = new SimpleDateFormat("yyyy.MM.dd");
    public static SimpleDateFormat formatDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static SimpleDateFormat formatMonthDayCn = new SimpleDateFormat("M月dd日");
    public static SimpleDateFormat formatHourMinute = new SimpleDateFormat("HH:mm");

    public static String formatMillis(long millis,SimpleDateFormat format) {
        // The number is turned into a string and read back, so it never takes the empty-string
        // branch and always formats the given instant.
        return formatTimestamp(String.valueOf(millis),format);
    }

    // an empty timestamp formats the current date; an unparsable one yields ""
    public static String formatTimestamp(String timestamp,SimpleDateFormat format) {
        String ds;
        if (!StringHelper.isEmpty(timestamp)) {
            ds = "";
            try {
                ds = format.format(new Date(Long.parseLong(timestamp)));
            } catch (Exception e) {
            }
        } else {
            ds = format.format(new Date());
        }
        return ds;
    }

    /**
     * Returns 0, the epoch, for an empty string or for text the format cannot parse. When parsing
     * numbers, SimpleDateFormat ignores letter counts, so 2024-3-5 also parses with
     * formatYearMonthDayPadded.
     */
    public static long parseToMillis(String string,SimpleDateFormat format) {
        long time = 0;
        if (!StringHelper.isEmpty(string)) {
            try {
                time = format.parse(string).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return time;
    }

}
