/*
 * Wheel entry for one month, with a zero-based index plus a label, a leap flag and a day count
 * that callers set after construction and read back unchanged.
 */
package com.fennotix.timepicker.model;

import com.fennotix.timepicker.wheelView.WheelItem;

public class MonthItem extends BaseItem implements WheelItem {

	private int index;
	private String label;
	private boolean leap;
	private int dayCount;

	public MonthItem(int index, boolean enabled) {
		super(enabled);
		this.index = index;
	}

	public void setDayCount(int dayCount) {
		this.dayCount = dayCount;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setLeap(boolean leap) {
		this.leap = leap;
	}

	public int getIndex() {
		return index;
	}

	/**
	 * Enabled items return the label, disabled ones the one-based number, so index 11 gives "12".
	 */
	@Override
	public String getText() {
		if (isEnabled())
			return label;
		return String.valueOf(1 + index);
	}

	public boolean isLeap() {
		return leap;
	}

	public int getDayCount() {
		return dayCount;
	}

	/**
	 * Returns the label in either state, so it differs from getText for disabled items and is null
	 * until setLabel runs.
	 */
	@Override
	public String toString() {
		return label;
	}
}
