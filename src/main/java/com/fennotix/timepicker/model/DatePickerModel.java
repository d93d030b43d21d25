/*
 * Holds one picked date as year, month and day items plus a Calendar; the no-argument constructor
 * leaves all four null, and the getters return the stored items unchanged.
 */
package com.fennotix.timepicker.model;

import java.util.Calendar;

public class DatePickerModel {

	private Calendar calendar;
	private DayItem day;
	private MonthItem month;
	private YearItem year;

	public DatePickerModel() {

	}

	public DatePickerModel(Calendar calendar, YearItem year, MonthItem month,
                           DayItem day) {
		this.calendar = calendar;
		this.year = year;
		this.day = day;
		this.month = month;
	}

	public DayItem getDay() {
		return day;
	}

	public MonthItem getMonth() {
		return month;
	}

	public YearItem getYear() {
		return year;
	}

}
