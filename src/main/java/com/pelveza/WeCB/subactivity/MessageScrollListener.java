package com.pelveza.WeCB.subactivity;

import android.view.View;

import com.emilsjolander.components.stickylistheaders.StickyListHeadersListView;
import com.emilsjolander.components.stickylistheaders.k;

class MessageScrollListener implements k {

    final MessageActivity activity;

    MessageScrollListener(MessageActivity activity) {
        this.activity = activity;
    }

    /**
     * Empty body: scroll events are received but have no effect.
     */
    @Override
    public void a(StickyListHeadersListView listView, View view, int scrollState, long id, boolean flag) {
    }
}
