/*
 * Turns a stream of touch events into drag and fling callbacks on the listener set by
 * TouchHandler. Movement counts as a drag only once it passes the system touch slop. Drag moves
 * feed a VelocityTracker that is created on down and recycled on up or cancel, and on up a fast
 * enough release becomes a fling. Subclasses change which pointer is read by overriding getTouchX
 * and getTouchY.
 */
package com.fennotix.ui.photoview;

import android.content.Context;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

class SingleTouchHandler extends TouchHandler {

    final float touchSlop;
    final float minFlingVelocity;
    float lastX;
    float lastY;
    private VelocityTracker velocityTracker;
    private boolean dragging;

    public SingleTouchHandler(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);

        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(ev);

                lastX = getTouchX(ev);
                lastY = getTouchY(ev);
                dragging = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                float x = getTouchX(ev);
                float y = getTouchY(ev);
                float dx = x - lastX;
                float dy = y - lastY;

                // lastX/lastY stay at the down point until dragging starts, so the slop test
                // measures total travel: with slop 8, a move to (3,4) gives 5 and is ignored,
                // while one to (6,8) gives 10 and reports onDrag(6,8).
                if (!dragging) {
                    dragging = FloatMath.sqrt(dx * dx + dy * dy) >= touchSlop;
                }

                if (dragging) {
                    listener.onDrag(dx, dy);

                    lastX = x;
                    lastY = y;

                    if (velocityTracker != null) {
                        velocityTracker.addMovement(ev);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                // fling
                if (dragging && velocityTracker != null) {
                    lastX = getTouchX(ev);
                    lastY = getTouchY(ev);

                    velocityTracker.addMovement(ev);
                    // Velocities come out in pixels per second. A fling fires if either axis
                    // reaches minFlingVelocity, and the signs are flipped, so a vX of -1200 is
                    // passed as 1200.
                    velocityTracker.computeCurrentVelocity(1000);

                    float vX = velocityTracker.getXVelocity();
                    float vY = velocityTracker.getYVelocity();

                    if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                        listener.onFling(lastX, lastY, -vX, -vY);
                    }
                }

                // recycle velocity tracker
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }

                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                // recycle velocity tracker
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }

                break;
            }
        }

        // Every event is reported as consumed, including ones that match no case.
        return true;
    }

    float getTouchX(MotionEvent ev) {
        return ev.getX();
    }

    float getTouchY(MotionEvent ev) {
        return ev.getY();
    }

    @Override
    public boolean isInProgress() {
        return false;
    }
}
