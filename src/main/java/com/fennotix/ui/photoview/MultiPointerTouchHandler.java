/*
 * Extends the drag and fling handling to multi-touch by following one active pointer id across
 * events. Each event first updates that id and resolves its current index, and the inherited
 * handler then reads coordinates through the overridden getTouchX and getTouchY, so drags follow
 * that one finger.
 */
package com.fennotix.ui.photoview;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;

@TargetApi(android.os.Build.VERSION_CODES.ECLAIR)
class MultiPointerTouchHandler extends SingleTouchHandler {

    private int pointerId = -1;
    private int pointerIndex = 0;

    public MultiPointerTouchHandler(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                pointerId = ev.getPointerId(0);
                break;

            // When a finger lifts while others stay down, its index is decoded from the action
            // bits. If it was the tracked pointer, the other of the first two indices takes over
            // (index 0 lifting gives 1), and lastX/lastY move to it so the next move yields no
            // jump.
            case MotionEvent.ACTION_POINTER_UP:
                // remove the pointer that goes up
                int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
                        >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;

                if (ev.getPointerId(pointerIndex) == pointerId) {
                    // if we removed the current pointer id, choose a new one
                    int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    pointerId = ev.getPointerId(newPointerIndex);
                    lastX = ev.getX(newPointerIndex);
                    lastY = ev.getY(newPointerIndex);
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pointerId = -1;
                break;
        }

        // findPointerIndex gives -1 when the id is absent; if indexed access then throws,
        // getTouchX and getTouchY fall back to the first pointer.
        pointerIndex = ev.findPointerIndex(pointerId != -1 ? pointerId : 0);
        return super.onTouchEvent(ev);
    }

    @Override
    float getTouchX(MotionEvent ev) {
        try {
            return ev.getX(pointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    @Override
    float getTouchY(MotionEvent ev) {
        try {
            return ev.getY(pointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }
}
