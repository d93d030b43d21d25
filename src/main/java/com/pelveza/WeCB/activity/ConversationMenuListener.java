/*
 * Dialog click handler that applies the chosen ConversationAction to one conversation through the
 * activity's ContentResolver.
 */
package com.pelveza.WeCB.activity;

import android.content.DialogInterface;

import com.pelveza.WeCB.db.Conversation.Conversation;
import com.pelveza.WeCB.db.Conversation.ConversationAction;

import java.util.List;

class ConversationMenuListener implements DialogInterface.OnClickListener {

	final ConversationActivity conversationActivity;
	final List actions;
	final Conversation conversation;

	ConversationMenuListener(ConversationActivity conversationActivity, List actions, Conversation c) {
		this.conversationActivity = conversationActivity;
		this.actions = actions;
		this.conversation = c;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which indexes straight into actions, so the list must be in the same order as the
		// dialog's items.
		ConversationAction action = (ConversationAction) actions.get(which);
		action.apply(conversationActivity.getContentResolver(), conversation);
	}
}
