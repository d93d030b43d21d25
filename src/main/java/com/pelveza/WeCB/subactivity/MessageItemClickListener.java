package com.pelveza.WeCB.subactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.pelveza.WeCB.bean.MessageBean;

class MessageItemClickListener implements AdapterView.OnItemClickListener {

    final MessageActivity activity;

    MessageItemClickListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
        // i indexes messages directly, so list positions must match it one to one. The footer's
        // position is past the messages and opens nothing.
        if (i < 0 || i >= this.activity.msgList.size()) {
            return;
        }
        MessageBean messageBean = this.activity.msgList.get(i);
        if (messageBean != null) {
            Intent intent = new Intent();
            intent.setClass(this.activity, MessageDetail.class);
            Bundle bundle = new Bundle();
            // Sent under the key "messageBean", which requires MessageBean to be Parcelable.
            bundle.putParcelable("messageBean", messageBean);
            intent.putExtras(bundle);
            this.activity.startActivity(intent);
        }
    }
}
