/*
 * Factory and base for touch handlers. create picks the richest variant the SDK level supports
 * (single pointer below ECLAIR, multi-pointer below FROYO, scaling otherwise) and attaches the
 * callback afterwards; subclasses read it through listener.
 */
package com.fennotix.ui.photoview;

import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;

public abstract class TouchHandler {

    GestureCallback listener;

    public static TouchHandler create(Context context, GestureCallback listener) {
        TouchHandler handler;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR) {
            handler = new SingleTouchHandler(context);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
            handler = new MultiPointerTouchHandler(context);
        } else {
            handler = new ScaleTouchHandler(context);
        }

        handler.listener = listener;

        return handler;
    }

    public abstract boolean onTouchEvent(MotionEvent ev);

    public abstract boolean isInProgress();
}
