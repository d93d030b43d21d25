package com.fennotix.timepicker.model;

/**
 * enabled decides what getText shows: the label when true, a numeric fallback when false.
 */
public abstract class BaseItem {

	private boolean enabled;

	public BaseItem(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public abstract String getText();

	/**
	 * The text wheel shows what the view wheel shows.
	 */
	public String toWheelItem() {
		return getText();
	}

}
