/*
 * Lists the conversation actions, each carrying a label string that toString returns, so the
 * constants print as their labels.
 */
package com.pelveza.WeCB.db.Conversation;

public enum ConversationActionType {

    DELETE("删除该聊天"),
    MAKE_TOP("置顶该聊天"),
    CANCEL_TOP("取消置顶");

    String label;

    ConversationActionType(String label) {
        this.label=label;
    }

    @Override
    public String toString() {
        return label;
    }
}
