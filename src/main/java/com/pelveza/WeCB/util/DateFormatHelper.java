package com.pelveza.WeCB.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatHelper {
    public static SimpleDateFormat FORMAT_Y_M_D = new SimpleDateFormat("yyyy-M-d");
    public static SimpleDateFormat FORMAT_Y_M_DD = new SimpleDateFormat("yyyy-M-dd");
    public static SimpleDateFormat FORMAT_YMD = new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat FORMAT_DOTTED = new SimpleDateFormat("yyyy.MM.dd");
    public static SimpleDateFormat FORMAT_DATE_TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static SimpleDateFormat FORMAT_MONTH_DAY_CN = new SimpleDateFormat("M月dd日");
    public static SimpleDateFormat FORMAT_TIME = new SimpleDateFormat("HH:mm");
    public static SimpleDateFormat FORMAT_M_D = new SimpleDateFormat("M/d");
    public static SimpleDateFormat FORMAT_YEAR_MONTH_CN = new SimpleDateFormat("yyyy年M月");

    /** The same for a timestamp carried as text (e.g. "1426644000000"). */
    public static String formatMillis(String millis, SimpleDateFormat format){
        return formatTimestamp(millis, format);
    }

    public static String formatMillis(long millis, SimpleDateFormat format){
        // E.g. 0 formats the epoch in the default time zone.
        return formatTimestamp(String.valueOf(millis), format);
    }

    public static String formatTimestamp(String strDate, SimpleDateFormat format){
        String date = "";
        // Null, empty or "null" input formats the current time instead.
        if (TextChecks.isEmpty(strDate)) {
            date = format.format(new Date());
        } else {
            try {
                // Non-numeric input leaves the result as "".
                date = format.format(new Date(Long.parseLong(strDate)));
            } catch (Exception e) {

            }
        }
        return date;
    }

    public static long parseToMillis(String time, SimpleDateFormat format) {
        // Returns 0 for empty or unparseable input.
        long timestamp = 0L;
        if(!TextChecks.isEmpty(time)){
            try {
                timestamp = format.parse(time).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return timestamp;
    }
}
