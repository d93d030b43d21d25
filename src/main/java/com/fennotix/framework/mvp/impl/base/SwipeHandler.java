/*
 * Stops SwipeListBaseView's refresh spinner on message 1, skipping it when the layout was not
 * found, then passes every message on to Handler's own handleMessage.
 */
package com.fennotix.framework.mvp.impl.base;

import android.os.Handler;
import android.os.Message;

class SwipeHandler extends Handler{

    final SwipeListBaseView owner;

    SwipeHandler(SwipeListBaseView swipeListBaseView) {
        owner=swipeListBaseView;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (owner.refreshLayout != null)
                    owner.refreshLayout.setRefreshing(false);
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }

}
