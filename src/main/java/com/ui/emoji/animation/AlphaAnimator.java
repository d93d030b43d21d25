/*
 * Builds 300 ms animators on a view's alpha property. Showing fades from 0.2 to full opacity;
 * hiding fades to 0.2, so the view never goes fully transparent.
 */
package com.ui.emoji.animation;

import android.animation.ObjectAnimator;
import android.view.View;

public class AlphaAnimator {

        public static ObjectAnimator createAlphaAnimator(View view, boolean show) {
            ObjectAnimator alphaAnimator;
            if (show) {
                alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", new float[]{0.2f, 1.0f}).setDuration(300);
            } else {
                alphaAnimator=ObjectAnimator.ofFloat(view, "alpha", new float[]{1.0f, 0.2f}).setDuration(300);
            }
            // The animator is returned without being started, so the caller must call start().
            return alphaAnimator;
        }
}
