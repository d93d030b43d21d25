/*
 * Formats times for display: a relative label from a millisecond string, pattern-based formatting
 * of Dates and epoch millis, and day comparisons. Each formatter builds a new SimpleDateFormat per
 * call, using the default locale and time zone.
 */
package com.pelveza.WeCB.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 
 * 时间格式化工具类
 */
public class DateUtils {

	/**
	 * 秒
	 */
	public static final long SECOND = 1000;

	/**
	 * 分钟
	 */
	public static final long MINUTE = 60000;

	/**
	 * 小时
	 */
	public static final long HOUR = 3600000;

	/**
	 * 一天
	 */
	public static final long DAY = 86400000;

	/**
	 * 时间格式：年-月-日
	 */
	public static String FORMAT_YMD = "yyyy-MM-dd";
	public static String FORMAT_MD = "MM-dd";

	/**
	 * 时间格式：年-月-日 时:分:秒
	 */
	public static String FORMAT_ALL = "yyyy-MM-dd HH:mm:ss";

	public static final String DATE_FORMAT = "yyyy-MM-dd";
	public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
	public static final String TIME_FORMAT = "HH:mm";

	public static String getMonthAndDay(String strTime) {
		Long currentTimeMillis = System.currentTimeMillis();

		// Throws NumberFormatException when strTime is not a decimal long; a future time gives a
		// negative distance and so lands in the first branch.
		Long timeMillis = Long.parseLong(strTime);
		Long timeDistance = currentTimeMillis - timeMillis;

		String strMonthAndDay = null;

		if (timeDistance / SECOND < 60) {
			strMonthAndDay = "刚刚";
		} else if ((timeDistance / MINUTE) <= 60) {
			int minute = (int) (timeDistance / MINUTE);
			strMonthAndDay = minute + "分钟前";
		} else if (timeDistance / HOUR < 24 && (timeDistance / HOUR) >= 0) {
			int hour = (int) (timeDistance / HOUR);
			strMonthAndDay = hour + "小时前";
		} else if ((timeDistance / HOUR) >= 24) {
			Date date = new Date(Long.parseLong(strTime));
			SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");
			strMonthAndDay = dateFormat.format(date);
		}

		return String.valueOf(strMonthAndDay);
	}

	public static Date getCurrDate() {
		return new Date(System.currentTimeMillis());
	}

	public static String parseTimeMillis(long timeMillis, String format) {
		String result = null;

		// A null pattern yields null instead of throwing.
		if (format == null) {
			return result;
		}

		Date date = new Date(timeMillis);
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		result = sdf.format(date);

		return result;
	}

	public static Date now() {
		return new Date();
	}

	public static String formatDate(String format, Date date) {
		return new SimpleDateFormat(format).format(date);
	}

	/** Midnight at the start of today, local time. */
	public static long todayStartMillis() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTimeInMillis();
	}

	public static boolean isSameDay(Date a, Date b) {
		// Compares calendar dates as yyyy-MM-dd text in the default time zone, ignoring the time
		// of day.
		return formatDate(DATE_FORMAT, a).equals(formatDate(DATE_FORMAT, b));
	}

	/** True when the two times lie less than five minutes apart (a chat row then shows no time). */
	public static boolean isWithinFiveMinutes(Date a, Date b) {
		return Math.abs(b.getTime() - a.getTime()) < 5 * MINUTE;
	}

	/** The current time as yyyy-MM-dd HH:mm:ss. */
	public static String nowDateTime() {
		return formatDate(DATE_TIME_FORMAT, now());
	}

	public static String formatTimestamp(long timeMillis, String format) {
		// Same as parseTimeMillis, including the null result for a null format.
		return parseTimeMillis(timeMillis, format);
	}

	/** Newer name of getMonthAndDay: 刚刚, n分钟前, n小时前 or MM-dd. */
	public static String formatRelativeTime(String strTime) {
		return getMonthAndDay(strTime);
	}
}
