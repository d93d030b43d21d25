/*
 * Runnable that syncs the activity's drawer toggle indicator with the drawer's open or closed
 * state, reading drawerToggle when it runs.
 */
package com.fennotix.framework.mvp.impl.presenter.activity;

class DrawerSyncRunnable implements Runnable {
    final BaseActivity activity;

    DrawerSyncRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.drawerToggle.syncState();
    }
}
