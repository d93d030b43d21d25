/*
 * Copies six R.id view ids into constants: the rb_ and rg_ ids and one wheel id each for year,
 * month and day.
 */
package com.fennotix.timepicker;

/**
 * 资源描述工具类。
 */
public final class IdRes {

	public static final int rb_gregorian = R.id.rb_gregorian; 	// 西历
	public static final int rb_lunar = R.id.rb_lunar;			// 农历

	public static final int rg_date_pick = R.id.rg_date_pick;
	public static final int wheel_day = R.id.wheel_day;
	public static final int wheel_month = R.id.wheel_month;
	public static final int wheel_year = R.id.wheel_year;
}
