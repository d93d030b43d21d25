/*
 * Removes a global layout listener through whichever ViewTreeObserver method the running Android
 * version provides.
 */
package com.fennotix.ui.util;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ViewTreeObserver;

public class GlobalLayoutCompat {

    /**
     * remove global layout listener
     *
     * @param mViewTreeObserver ViewTreeObserver
     * @param mListener         OnGlobalLayoutListener
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void removeOnGlobalLayoutListener(final ViewTreeObserver mViewTreeObserver, final ViewTreeObserver.OnGlobalLayoutListener mListener) {
        // API 16 added removeOnGlobalLayoutListener; earlier versions only have
        // removeGlobalOnLayoutListener, which the newer name replaced.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mViewTreeObserver.removeOnGlobalLayoutListener(mListener);
        } else {
            mViewTreeObserver.removeGlobalOnLayoutListener(mListener);
        }
    }
}
