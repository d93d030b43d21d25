/*
 * Adds pinch detection: each event goes to a ScaleGestureDetector before the inherited pointer,
 * drag and fling logic, and isInProgress reports whether the detector is mid-gesture.
 */
package com.fennotix.ui.photoview;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

@TargetApi(android.os.Build.VERSION_CODES.FROYO)
class ScaleTouchHandler extends MultiPointerTouchHandler {
	private final ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleListener(this);
	private final ScaleGestureDetector detector;

	public ScaleTouchHandler(Context context) {
		super(context);
		// scaleListener is already set here, because field initialisers run right after super
		// returns.
		this.detector = new ScaleGestureDetector(context, scaleListener);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		detector.onTouchEvent(ev);
		return super.onTouchEvent(ev);
	}

	@Override
	public boolean isInProgress() {
		return detector.isInProgress();
	}
}
