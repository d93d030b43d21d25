/*
 * Switches MessageActivity to the message type stored in a tapped view's tag. The popup is closed,
 * paging and the list are reset, and MessagePageLoaderThread loads the new type.
 */
package com.pelveza.WeCB.subactivity;

import android.view.View;

import com.pelveza.WeCB.bean.MessageTypeBean;

class MessageTypeClickListener implements View.OnClickListener {

    final MessageActivity activity;

    MessageTypeClickListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.msgPop.dismiss();
        MessageTypeBean bean = (MessageTypeBean) view.getTag();
        if (bean != null) {
            // Tapping the type already shown only closes the popup, so the list is not reloaded.
            if (this.activity.currentMsgType != bean.getType()) {
                this.activity.currentMsgType = bean.getType();
                // Paging restarts at page 0 with pageCount 5, until a reply sets pageCount from
                // lastPageNumber.
                this.activity.currentPage = 0;
                this.activity.pageCount = 5;
                this.activity.setTitle(bean.getDesc());
                // msgList is emptied before the loader starts, so rows of the old type do not mix
                // with the new ones.
                this.activity.msgList.clear();
                this.activity.mListAdapter.notifyDataSetChanged();
                this.activity.dialogHandler.sendEmptyMessage(0);
                new MessagePageLoaderThread(this.activity).start();
            }
        }
    }
}
