/*
 * Sends, on its own thread, a page-1 request of size 20 with tag 26; MessageCallback uses the
 * reply only to set pageCount from lastPageNumber.
 */
package com.pelveza.WeCB.subactivity;

import com.pelveza.WeCB.api.ApiRequester;

import org.json.JSONException;
import org.json.JSONObject;

class MessageRefreshThread extends Thread {

    final MessageActivity activity;

    MessageRefreshThread(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        JSONObject json = new JSONObject();
        this.activity.mMsgDBManager.queryLoaclLastMsg();
        try {
            // org.json's put with a null value removes the key, so msgType is left out of the
            // request.
            json.put("msgType", null);
            json.put("pageSize", 20);
            json.put("page", "1");
            ApiRequester.getInstance()
                    .pageMsgInfo(26, this.activity.callback, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        super.run();
    }
}
