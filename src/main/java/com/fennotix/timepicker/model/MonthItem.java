package com.fennotix.timepicker.model;

import com.fennotix.timepicker.wheelView.WheelItem;

public class MonthItem extends BaseItem implements WheelItem {

	private int index;
	private String label;
	private boolean selected;
	private int value;

	public MonthItem(int index, boolean flag) {
		super(flag);
		this.index = index;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setSelected(boolean flag) {
		selected = flag;
	}

	public int getIndex() {
		return index;
	}

	/**
	 * Enabled items show the label, which is null until setLabel is called. Otherwise the result
	 * is index plus one, e.g. index 4 gives "5".
	 */
	@Override
	public String getText() {
		if (isEnabled())
			return label;
		return String.valueOf(1 + index);
	}

	public boolean isSelected() {
		return selected;
	}

	public int getValue() {
		return value;
	}

	/**
	 * This returns the label even when the item is disabled, so it can be null and differ from
	 * getText.
	 */
	@Override
	public String toString() {
		return label;
	}
}
