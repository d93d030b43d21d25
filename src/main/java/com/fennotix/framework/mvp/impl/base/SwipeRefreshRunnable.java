/*
 * Posted by SwipeListBaseView.startRefreshing to turn on the owner's refresh spinner on the UI
 * thread.
 */
package com.fennotix.framework.mvp.impl.base;

class SwipeRefreshRunnable implements Runnable {
    final SwipeListBaseView owner;

    SwipeRefreshRunnable(SwipeListBaseView swipeListBaseView) {
        owner = swipeListBaseView;
    }

    @Override
    public void run() {
        owner.getRefreshLayout().setRefreshing(true);
    }
}
