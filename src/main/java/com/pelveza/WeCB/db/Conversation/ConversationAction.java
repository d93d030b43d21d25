/*
 * Wraps one ConversationActionType and, when applied, runs the matching DELETE, MAKE_TOP or
 * CANCEL_TOP write for a conversation through the content resolver. Its text form is the type's
 * label.
 */
package com.pelveza.WeCB.db.Conversation;

import android.content.ContentResolver;

public class ConversationAction {

    ConversationActionType type;

    ConversationAction(ConversationActionType type) {
        this.type=type;
    }

    public void apply(ContentResolver resolver,Conversation conversation){
        // A new writer is built on each call, so the row is matched by the conversation's current
        // self_id and target_id.
        ConversationWriter writer=new ConversationWriter(conversation);
        switch (type){
            case DELETE:
                writer.deleteConversation(resolver);
                break;
            case MAKE_TOP:
                writer.makeTop(resolver);
                break;
            case CANCEL_TOP:
                writer.cancelTop(resolver);
                break;
            default:
                break;
        }
    }
    @Override
    public String toString(){
        return type.toString();
    }
}
