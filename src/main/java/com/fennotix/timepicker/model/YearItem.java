package com.fennotix.timepicker.model;

import com.fennotix.timepicker.wheelView.WheelItem;

public class YearItem extends BaseItem implements WheelItem {

	private int index;
	private String label;
	private int max;
	private int min;

	public YearItem(int index, boolean flag) {
		super(flag);
		this.index = index;
	}

	/**
	 * min and max are only stored. Nothing here checks that min is at most max.
	 */
	public void setMin(int min) {
		this.min = min;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getIndex() {
		return index;
	}

	public void setMax(int max) {
		this.max = max;
	}

	/**
	 * Unlike month and day, a disabled year shows the index itself, e.g. index 5 gives "5". An
	 * enabled year shows the label.
	 */
	@Override
	public String getText() {
		if (isEnabled())
			return label;
		return String.valueOf(index);
	}

	public int getMin() {
		return min;
	}

	public int getMax() {
		return max;
	}
}
