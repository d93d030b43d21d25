package com.galnelor.wheel;

/**
 * Called when the wheel's current item changes, with the item indexes before and after.
 */
public interface OnWheelChangedListener {

	void onChanged(WheelView wheel, int oldValue, int newValue);
}
