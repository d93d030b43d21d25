/*
 * Resend button handler for a failed chat message: it passes the stored message and the holder's
 * context to IMService.post, ignoring which dialog or button fired.
 */
package com.pelveza.WeCB.adapter.holder;

import android.content.DialogInterface;

import com.pelveza.WeCB.db.message.MessageEntity;
import com.pelveza.WeCB.module.IMService;

class ResendClickListener implements DialogInterface.OnClickListener {

	final ChatMessageViewHolder holder;
	final MessageEntity entity;

	ResendClickListener(ChatMessageViewHolder holder, MessageEntity message) {
		this.holder = holder;
		this.entity = message;
	}

	@Override
	public void onClick(DialogInterface d, int which) {
		IMService.post(holder.getContext(), entity);
	}

}
