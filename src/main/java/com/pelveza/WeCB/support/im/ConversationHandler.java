/*
 * Moves conversation writes onto this handler's looper. postUpdate ignores null conversations and
 * encodes the force flag in the message code, either 102 or 103. handleMessage wraps the
 * conversation in a ConversationWriter and writes it through the application context's content
 * resolver, passing true for a forced update.
 */
package com.pelveza.WeCB.support.im;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.pelveza.WeCB.db.Conversation.Conversation;
import com.pelveza.WeCB.db.Conversation.ConversationWriter;

public class ConversationHandler extends Handler {

    /**
     * The application context is stored so the handler never keeps an activity alive.
     */
    Context context;

    /**
     * Uses Handler's no-argument constructor, so the handler binds to the looper of the thread
     * that creates it.
     */
    public ConversationHandler(Context context) {
        this.context = context.getApplicationContext();
    }

    // 103 forces the update, 102 is a plain update
    private void sendUpdate(Conversation conv, boolean inforce) {
        Message msg = obtainMessage(inforce ? 103 : 102);
        msg.obj = conv;
        msg.sendToTarget();
    }

    public void postUpdate(Conversation conv, boolean inforce) {
        if (conv != null) {
            sendUpdate(conv, inforce);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int what = msg.what;
        Conversation conv = (Conversation) msg.obj;
        ConversationWriter writer = new ConversationWriter(conv);
        // Any code other than 102 or 103 writes nothing, although a writer has already been
        // created.
        switch (what) {
            case 102:
                writer.updateConversation(context.getContentResolver());
                break;
            case 103:
                writer.updateConversation(context.getContentResolver(), true);
                break;
        }
    }

}
