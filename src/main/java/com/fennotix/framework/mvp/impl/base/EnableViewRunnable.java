package com.fennotix.framework.mvp.impl.base;

import android.view.View;

class EnableViewRunnable implements Runnable {

    final View view;
    final DialogBaseView owner;

    EnableViewRunnable(DialogBaseView owner, View paramView) {
        this.owner = owner;
        view = paramView;
    }

    /**
     * Runs on the view's thread once the disableBriefly delay has passed.
     */
    @Override
    public void run() {
        view.setEnabled(true);
    }
}
