/*
 * Shows a plain text chat message. The superclass binds the common message parts, then the content
 * goes into the text view found in onBindPosition, which must have run first or bindMessage hits a
 * null field.
 */
package com.pelveza.WeCB.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.db.message.MessageEntity;

public class TextItemHolder extends ChatMessageViewHolder {
    TextView contentView;

    public TextItemHolder(View itemView, String fromId, String toId) {
        super(itemView, fromId, toId);
    }

    @Override
    public void bindMessage(int position, MessageEntity entity, int icon) {
        super.bindMessage(position, entity, icon);
        contentView.setText(entity.getContent());
    }

    @Override
    public void onBindItem(int position, Object o, int icon) {
        MessageEntity entity = (MessageEntity) o;
        bindMessage(position, entity, icon);
    }

    @Override
    public void onBindPosition(int position) {
        super.onBindPosition(position);
        contentView = findTextView(R.id.tv_content_item_chat);
    }
}
