/*
 * Wheel entry for one day, storing a zero-based index and a label set after construction.
 */
package com.fennotix.timepicker.model;

import com.fennotix.timepicker.wheelView.WheelItem;

public class DayItem extends BaseItem implements WheelItem {

	private int index;
	private String label;

	public DayItem(int index, boolean enabled) {
		super(enabled);
		this.index = index;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getIndex() {
		return index;
	}

	/**
	 * Enabled items show their label, null if setLabel never ran; disabled ones show the one-based
	 * number, so index 0 gives "1".
	 */
	@Override
	public String getText() {
		if (isEnabled())
			return label;
		return String.valueOf(1 + index);
	}
}
