/*
 * Wheel entry for one year, holding an index, a label, a leap month number and that month's day
 * count, all but the index set after construction.
 */
package com.fennotix.timepicker.model;

import com.fennotix.timepicker.wheelView.WheelItem;

public class YearItem extends BaseItem implements WheelItem {

	private int index;
	private String label;
	private int leapMonth;
	private int leapMonthDays;

	public YearItem(int index, boolean enabled) {
		super(enabled);
		this.index = index;
	}

	/**
	 * leapMonthDays and leapMonth are only stored. Nothing here checks them against each other.
	 */
	public void setLeapMonthDays(int leapMonthDays) {
		this.leapMonthDays = leapMonthDays;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getIndex() {
		return index;
	}

	public void setLeapMonth(int leapMonth) {
		this.leapMonth = leapMonth;
	}

	/**
	 * Unlike DayItem and MonthItem, the disabled text is the index itself with no one added, so
	 * index 5 shows "5"; enabled items show the label.
	 */
	@Override
	public String getText() {
		if (isEnabled())
			return label;
		return String.valueOf(index);
	}

	public int getLeapMonthDays() {
		return leapMonthDays;
	}

	/**
	 * Stays 0, the int field default, until setLeapMonth runs.
	 */
	public int getLeapMonth() {
		return leapMonth;
	}
}
