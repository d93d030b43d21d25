/*
 * Offers DELETE as the only action for any conversation and returns null for a null conversation,
 * so callers check for null before listing.
 */
package com.pelveza.WeCB.db.Conversation;

import java.util.ArrayList;
import java.util.List;

final class DefaultConversationActions implements ConversationActionSource {


    @Override
    public List actionsFor(Conversation conversation) {
        if(conversation==null){
            return null;
        }
        List actions=new ArrayList();
        actions.add(new ConversationAction(ConversationActionType.DELETE));
        return actions;
    }
}
