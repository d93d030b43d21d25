/*
 * Holds the type, title and time views of one message row.
 */
package com.pelveza.WeCB.adapter;

import android.widget.TextView;

class MessageViewHolder {
    TextView typeView, titleView, timeView;

    final MessageAdapter owner;

    MessageViewHolder(MessageAdapter owner) {
        this.owner = owner;
    }
}
