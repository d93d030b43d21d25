/*
 * Clicks the given view when an animation ends and ignores start and repeat events.
 * ExpandClickListener registers it when a tap lands during a running expand or collapse, so that
 * tap is replayed once the animation finishes.
 */
package com.pelveza.WeCB.adapter;

import android.view.View;
import android.view.animation.Animation;

class ClickAnimationListener implements Animation.AnimationListener{

    private final ExpandClickListener clickListener;
    final View view;

    ClickAnimationListener(final ExpandClickListener clickListener, final View view) {
        this.clickListener = clickListener;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.performClick();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
