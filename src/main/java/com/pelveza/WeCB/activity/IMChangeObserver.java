/*
 * Content observer that reloads IMActivity's messages when the content provider reports a change,
 * on the Handler passed in. Match code 0 reloads all messages; code 1 reloads the one message
 * whose id ends the URI.
 */
package com.pelveza.WeCB.activity;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.pelveza.WeCB.db.ClickBeautyContentProvider;

class IMChangeObserver extends ContentObserver {

    final IMActivity imActivity;

    public IMChangeObserver(IMActivity imActivity, Handler handler) {
        super(handler);
        this.imActivity = imActivity;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        imActivity.log("onChange(boolean selfChange, Uri uri = " + uri.toString());
        int match = ClickBeautyContentProvider.URI_MATCHER.match(uri);
        switch (match) {
            case 0:
                imActivity.loadMessages();
                break;
            case 1:
                // Example: a URI ending in "/42" leads to loadMessageById(42).
                String id = uri.getLastPathSegment();
                imActivity.loadMessageById(Long.parseLong(id));
                break;
            // Other URIs are ignored.
            default:
                break;
        }
    }
}
