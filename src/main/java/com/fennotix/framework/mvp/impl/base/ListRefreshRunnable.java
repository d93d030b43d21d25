/*
 * Posted by ListBaseView.startRefreshing to put the pull-to-refresh widget into its refreshing
 * state on the UI thread.
 */
package com.fennotix.framework.mvp.impl.base;

class ListRefreshRunnable implements Runnable {
    final ListBaseView owner;

    ListRefreshRunnable(ListBaseView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.getRefreshView().setRefreshing();
    }
}
