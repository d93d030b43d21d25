/*
 * Adapts Android's ScaleGestureDetector to ScaleTouchHandler by passing each step's scale factor
 * and focus point to handler.listener.
 */
package com.fennotix.ui.photoview;

import android.view.ScaleGestureDetector;

/**
 * Forwards each pinch step of the detector to the handler's GestureCallback.
 */
class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

    final ScaleTouchHandler handler;

    ScaleListener(ScaleTouchHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        handler.listener.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
        // Returning true marks the step as handled, so the next factor is measured from this step
        // rather than from the gesture's start.
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector keep reporting this pinch.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
