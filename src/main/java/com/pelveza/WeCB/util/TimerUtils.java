package com.pelveza.WeCB.util;

import java.text.SimpleDateFormat;

/**
 * Formats the server's millisecond time strings for display.
 */
public class TimerUtils {
    public static SimpleDateFormat sdf_full = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static SimpleDateFormat sdf_day = new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat sdf_day2 = new SimpleDateFormat("MM-dd");
    public static SimpleDateFormat sdf_time = new SimpleDateFormat("HH:mm");

    /** time in milliseconds as text; empty text gives the current time, bad text "". */
    public static String formatTime(String time, SimpleDateFormat format) {
        return DateFormatHelper.formatTimestamp(time, format);
    }
}
