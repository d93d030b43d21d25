/*
 * Holds one message type row's description and icon views, plus the adapter that created it.
 */
package com.pelveza.WeCB.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MessageTypeViewHolder {
    TextView descView;
    ImageView iconView;

    final MessageTypeAdapter owner;

    MessageTypeViewHolder(MessageTypeAdapter owner) {
        this.owner = owner;
    }
}
