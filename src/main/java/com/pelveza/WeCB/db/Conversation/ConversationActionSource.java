/*
 * Supplies the actions offered for a conversation; in the shown implementation the raw List holds
 * ConversationAction items.
 */
package com.pelveza.WeCB.db.Conversation;

import java.util.List;

public interface ConversationActionSource {
    List actionsFor(Conversation conversation);
}
