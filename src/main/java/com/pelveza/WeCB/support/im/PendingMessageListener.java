/*
 * Callbacks that PendingMessageQueue fires after a non-null message is removed, before one is
 * added, and when the head is peeked.
 */
package com.pelveza.WeCB.support.im;

import com.pelveza.WeCB.db.message.MessageEntity;

public interface PendingMessageListener {

    void onPolled(MessageEntity entity);

    void onOffered(MessageEntity entity);

    void onPeeked(MessageEntity entity);

}
