package com.galnelor.wheel;

/**
 * Called when the wheel starts moving and when it rests again.
 */
public interface OnWheelScrollListener {

	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
