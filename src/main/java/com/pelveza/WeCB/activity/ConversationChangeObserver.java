/*
 * Content observer that refreshes ConversationActivity's list when the content provider reports a
 * change. It matches the changed URI with the provider's URI_MATCHER and reacts only to codes 3
 * and 4. Callbacks run on the Handler given to the constructor, and every URI change is logged.
 */
package com.pelveza.WeCB.activity;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.pelveza.WeCB.db.ClickBeautyContentProvider;
import com.pelveza.WeCB.util.LogUtils;

class ConversationChangeObserver extends ContentObserver {

    final ConversationActivity conversationActivity;

    public ConversationChangeObserver(ConversationActivity conversationActivity, Handler handler) {
        super(handler);
        this.conversationActivity = conversationActivity;
    }

    @Override
    public boolean deliverSelfNotifications() {
        LogUtils.logError("ConversationActivity", "deliverSelfNotifications");
        // Returns the ContentObserver default after logging, so it only adds a log line.
        return super.deliverSelfNotifications();
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        // The two-argument form carries the URI, which the match below needs.
        super.onChange(selfChange, uri);
        LogUtils.logError("ConversationActivity", "onChange uri = " + uri.toString());
        int match = ClickBeautyContentProvider.URI_MATCHER.match(uri);
        switch (match) {
            // Any other match code is ignored.
            case 3:
            case 4:
                String self_id = uri.getQueryParameter("self_id");
                String target_id = uri.getQueryParameter("target_id");
                conversationActivity.refreshConversations();
                break;
        }
    }
}
