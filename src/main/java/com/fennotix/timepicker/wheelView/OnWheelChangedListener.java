/*
 * Callback for a wheel's selected index changing from oldValue to newValue.
 */
package com.fennotix.timepicker.wheelView;

/**
 * 遍历Wheel滚动时的下表更改监听器
 */
public interface OnWheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
