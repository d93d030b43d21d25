/*
 * Handles RecyclerBaseView's queued UI messages. Code 257 stops the swipe refresh spinner when the
 * layout exists. Codes 0 and 1 each set the progress view's visibility in two steps, ending
 * INVISIBLE and VISIBLE respectively; other codes are ignored.
 */
package com.fennotix.framework.mvp.impl.base;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class RecyclerHandler extends Handler {

    final RecyclerBaseView owner;

    RecyclerHandler(RecyclerBaseView owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (owner.progressView!=null)
                    owner.progressView.setVisibility(View.VISIBLE);
                if (owner.progressView!=null)
                    owner.progressView.setVisibility(View.INVISIBLE);
                break;
            case 1:
                if (owner.progressView!=null)
                    owner.progressView.setVisibility(View.INVISIBLE);
                if (owner.progressView!=null)
                    owner.progressView.setVisibility(View.VISIBLE);
                break;
            // Must match the code sent by completeRefreshDelayed.
            case 257:
                if (owner.refreshLayout != null)
                    owner.refreshLayout.setRefreshing(false);
                break;
            default:
                break;
        }
    }

}
