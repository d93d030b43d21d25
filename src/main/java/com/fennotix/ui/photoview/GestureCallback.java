/*
 * Callbacks for drag deltas, fling start and velocity, and scale factor with focus point.
 */
package com.fennotix.ui.photoview;

public interface GestureCallback {

    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);
}
