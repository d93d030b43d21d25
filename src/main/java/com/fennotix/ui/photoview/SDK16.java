/*
 * Wraps View.postOnAnimation, which exists from API 16, the level the class is marked for.
 */
package com.fennotix.ui.photoview;

import android.annotation.TargetApi;
import android.view.View;

@TargetApi(android.os.Build.VERSION_CODES.JELLY_BEAN)
public class SDK16 {
    public static void postOnAnimation(View view, Runnable r) {
        view.postOnAnimation(r);
    }
}
