/*
 * Asks the server, off the main thread, for messages of currentMsgType newer than the last one
 * stored locally. It uses tag 23, so MessageCallback only saves the reply to mMsgDBManager.
 */
package com.pelveza.WeCB.subactivity;

import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.bean.MessageBean;

import org.json.JSONException;
import org.json.JSONObject;

class MessageLoadMoreThread extends Thread {

    final MessageActivity activity;

    MessageLoadMoreThread(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        JSONObject json = new JSONObject();
        // 获取本地的最后一条信息的时间。
        MessageBean bean = this.activity.mMsgDBManager.queryLoaclLastMsg();
        // With no local message there is no start time, so no request is sent.
        if (bean != null) {
            String lastestTime = bean.getCreateTimeString();
            try {
                json.put("msgType", this.activity.currentMsgType);
                json.put("pageSize", 20);
                json.put("page", "1");
                json.put("createTimeBegin", lastestTime);
                ApiRequester.getInstance()
                        .pageMsgInfo(23, this.activity.callback, json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This Thread was built without a Runnable, so super.run() has nothing to call and
            // does nothing.
            super.run();
        }
    }
}
