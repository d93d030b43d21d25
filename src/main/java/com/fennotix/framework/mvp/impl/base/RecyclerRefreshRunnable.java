/*
 * Posted by RecyclerBaseView.startRefreshing, and only when the refresh layout exists, to show the
 * spinner on the UI thread.
 */
package com.fennotix.framework.mvp.impl.base;

class RecyclerRefreshRunnable implements Runnable {
    final RecyclerBaseView owner;

    RecyclerRefreshRunnable(RecyclerBaseView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.refreshLayout.setRefreshing(true);
    }
}
