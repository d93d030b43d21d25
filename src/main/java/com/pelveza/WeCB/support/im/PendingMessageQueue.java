/*
 * A LinkedBlockingDeque of MessageEntity that reports queue activity to a listener. poll, peek and
 * add are redirected to the typed methods, so every path fires the listener. offerMessage rejects
 * entities already contained, as decided by MessageEntity equality. It notifies the listener
 * before the entity is actually added, so during onOffered the reported size does not yet include
 * it.
 */
package com.pelveza.WeCB.support.im;

import com.pelveza.WeCB.db.message.MessageEntity;

import java.util.concurrent.LinkedBlockingDeque;

public class PendingMessageQueue extends LinkedBlockingDeque {

    PendingMessageListener listener;

    public PendingMessageQueue(PendingMessageListener listener) {
        this.listener = listener;
    }

    public MessageEntity pollMessage() {
        MessageEntity entity = (MessageEntity) super.poll();
        if (listener != null && entity != null) {
            listener.onPolled(entity);
        }
        return entity;
    }

    public boolean offerMessage(MessageEntity entity) {
        if (contains(entity)) {
            return false;
        }
        if (listener != null && entity != null) {
            listener.onOffered(entity);
        }
        return super.add(entity);
    }

    @Override
    public boolean add(Object o) {
        return offerMessage((MessageEntity) o);
    }

    public MessageEntity peekMessage() {
        MessageEntity entity = (MessageEntity) super.peek();
        if (listener != null && entity != null) {
            listener.onPeeked(entity);
        }
        return entity;
    }

    @Override
    public Object peek() {
        return peekMessage();
    }

    @Override
    public Object poll() {
        return pollMessage();
    }
}
