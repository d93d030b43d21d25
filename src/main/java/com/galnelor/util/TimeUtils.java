package com.galnelor.util;

/**
 * The name the health screens use for {@link DateUtils}.
 */
public class TimeUtils extends DateUtils {
}
