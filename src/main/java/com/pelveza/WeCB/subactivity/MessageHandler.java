/*
 * Appends message lists sent as what 1 by MessageCallback to msgList, refreshes mListAdapter and
 * calls loadingFinished; other what values are ignored.
 */
package com.pelveza.WeCB.subactivity;

import android.os.Handler;
import android.os.Message;

import java.util.List;

// 处理信息
class MessageHandler extends Handler {

    final MessageActivity activity;

    /**
     * The no-argument Handler constructor binds to the creating thread's Looper, so handleMessage
     * runs on that thread.
     */
    MessageHandler(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                this.activity.msgList.addAll((List) msg.obj);
                this.activity.mListAdapter.notifyDataSetChanged();
                this.activity.loadingFinished();
                break;
            default:
                break;
        }
    }
}
