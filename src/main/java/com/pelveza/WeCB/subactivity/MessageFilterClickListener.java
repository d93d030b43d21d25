/*
 * Toggles the message type popup msgPop under the tapped view.
 */
package com.pelveza.WeCB.subactivity;

import android.view.View;

// 过滤消息
class MessageFilterClickListener implements View.OnClickListener {

    final MessageActivity activity;

    MessageFilterClickListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.msgPop.isShowing()) {
            this.activity.msgPop.dismiss();
        } else {
            this.activity.msgPop.showAsDropDown(view);
        }
        // The local query runs on every tap, whether the popup opens or closes, for page 1 of 20
        // with a null third argument and the user's powerType.
        this.activity.mMsgDBManager.QueryAllItemsByPage(1, 20, null, this.activity.getAppUser().powerType.toString());
    }
}
