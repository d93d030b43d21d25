/*
 * Connects MessageActivity to the sticky message list as its header click listener; whatever the
 * class name says, it receives header clicks, not scroll events.
 */
package com.pelveza.WeCB.subactivity;

import android.view.View;

import com.emilsjolander.components.stickylistheaders.StickyListHeadersListView;
import com.emilsjolander.components.stickylistheaders.StickyListHeadersListView.OnHeaderClickListener;

class MessageScrollListener implements OnHeaderClickListener {

    final MessageActivity activity;

    MessageScrollListener(MessageActivity activity) {
        this.activity = activity;
    }

    /**
     * Empty body: header clicks are received but have no effect.
     */
    @Override
    public void onHeaderClick(StickyListHeadersListView listView, View view, int scrollState, long id, boolean flag) {
    }
}
