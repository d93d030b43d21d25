/*
 * Ends the pull-to-refresh animation of a ListBaseView on message 2, skipping it when the widget
 * was not found; other codes are ignored.
 */
package com.fennotix.framework.mvp.impl.base;

import android.os.Handler;
import android.os.Message;

class ListHandler extends Handler {
    final ListBaseView owner;

    ListHandler(ListBaseView listBaseView) {
        owner = listBaseView;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                if (owner.refreshView != null)
                    owner.refreshView.onRefreshComplete();
                break;
            default:
                break;
        }
    }
}
