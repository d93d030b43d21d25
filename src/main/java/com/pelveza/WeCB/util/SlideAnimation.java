package com.pelveza.WeCB.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

public class SlideAnimation extends Animation {
    private View view;
    private int direction;
    private int height;
    private LinearLayout.LayoutParams layoutParams;


    /**
     * Needs a measured view in a LinearLayout. Direction 0 slides in from bottomMargin -height to
     * 0; any other value slides out and ends GONE.
     */
    public SlideAnimation(View view, int direcion) {
        this.view = view;

        // Zero if the view has not been measured yet, and then nothing moves.
        this.height = view.getMeasuredHeight();
        this.layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        this.direction = direcion;

        if (this.direction == 0)
            this.layoutParams.bottomMargin = -height;
        else
            this.layoutParams.bottomMargin = 0;

        view.setVisibility(View.VISIBLE);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);


        // The last frame sets exact end values, so int truncation leaves no gap.
        if (interpolatedTime < 1.0f) {
            if (this.direction == 0) {
                layoutParams.bottomMargin = -height + (int) (height * interpolatedTime);
            } else {
                layoutParams.bottomMargin = -(int) (height * interpolatedTime);
            }
            view.requestLayout();
        } else {
            if (this.direction == 0) {
                layoutParams.bottomMargin = 0;
                view.requestLayout();
            } else {
                layoutParams.bottomMargin = -height;
                view.setVisibility(View.GONE);
                view.requestLayout();
            }
        }
    }
}
