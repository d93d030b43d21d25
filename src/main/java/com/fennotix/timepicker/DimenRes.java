/*
 * Holds three dimension resource ids as literal ints rather than R references, so they stay fixed
 * whatever numbers R assigns.
 */
package com.fennotix.timepicker;

/**
 * 资源描述工具类。
 */
public final class DimenRes {

	public static final int _day = 2131099708;

	public static final int _month = 2131099717;

	public static final int _year = 2131099735;
}
