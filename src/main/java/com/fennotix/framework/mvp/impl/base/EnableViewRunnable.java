/*
 * Runnable that re-enables a view; DialogBaseView.disableBriefly posts it after a delay, and
 * SwipeListBaseView.postViewEnable posts it at once.
 */
package com.fennotix.framework.mvp.impl.base;

import android.view.View;

class EnableViewRunnable implements Runnable {

    final View view;
    final DialogBaseView owner;

    EnableViewRunnable(DialogBaseView owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void run() {
        view.setEnabled(true);
    }
}
