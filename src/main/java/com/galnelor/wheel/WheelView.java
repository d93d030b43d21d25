/*
 * Adapts the timepicker wheel to this package's listener interfaces. Each add call wraps the given
 * listener in the base class's listener type and registers the wrapper with the base class.
 */
package com.galnelor.wheel;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The timepicker's view wheel, taking this package's listeners.
 */
public class WheelView extends com.fennotix.timepicker.wheelView2.WheelView {

	public WheelView(Context context) {
		super(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addChangingListener(final OnWheelChangedListener listener) {
		addChangingListener(new com.fennotix.timepicker.wheelView2.OnWheelChangedListener() {
			@Override
			public void onChanged(com.fennotix.timepicker.wheelView2.WheelView wheel, int oldValue, int newValue) {
				// Passes this subclass instance instead of the base-typed wheel argument, so
				// listeners get this package's WheelView type; the old and new indexes are passed
				// on unchanged.
				listener.onChanged(WheelView.this, oldValue, newValue);
			}
		});
	}

	public void addScrollingListener(final OnWheelScrollListener listener) {
		// Both scrolling callbacks are forwarded the same way, with this instance as the wheel.
		addScrollingListener(new com.fennotix.timepicker.wheelView2.OnWheelScrollingListener() {
			@Override
			public void onScrollingStarted(com.fennotix.timepicker.wheelView2.WheelView wheel) {
				listener.onScrollingStarted(WheelView.this);
			}

			@Override
			public void onScrollingFinished(com.fennotix.timepicker.wheelView2.WheelView wheel) {
				listener.onScrollingFinished(WheelView.this);
			}
		});
	}
}
