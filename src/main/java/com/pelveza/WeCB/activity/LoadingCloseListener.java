/*
 * Closes the Loading activity once its animation ends; the other animator callbacks keep the base
 * class behaviour.
 */
package com.pelveza.WeCB.activity;

import com.pelveza.WeCB.util.NoOpCallback;

class LoadingCloseListener extends NoOpCallback {
    final Loading loading;

    LoadingCloseListener(Loading loading) {
        this.loading = loading;
    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
        loading.finish();
    }
}
