package com.fennotix.timepicker;

/**
 * 日期选择后回调
 * 
 */
public interface DatePickListener {
	
	/**
	 * 
	 * @param isLunar 是否农历
	 * @param year
	 * @param month
	 * @param day
	 */
	public void onDatePick(boolean isLunar, int year, int month, int day);
}
