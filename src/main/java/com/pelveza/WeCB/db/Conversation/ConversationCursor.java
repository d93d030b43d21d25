/*
 * Wraps a conversation-table cursor, reads the current row's columns by name through the base
 * wrapper's typed helpers, and assembles them into a Conversation. Callers move the cursor to a
 * row before calling the getters or toConversation, and each call reads only that row.
 */
package com.pelveza.WeCB.db.Conversation;

import android.database.Cursor;

import com.pelveza.WeCB.util.LogUtils;
import com.pelveza.provider.base.BaseCursorWrapper;

import java.util.Date;

public class ConversationCursor extends BaseCursorWrapper {

    public ConversationCursor(Cursor cursor){
        super(cursor);
    }

    /**
     * Each getter looks up its column by name, so the query projection must include that column,
     * as ConversationContract.PROJECTION does.
     */
    public Long getSelfId(){
        return getLongValue("self_id");
    }
    public Long getTargetId(){
        return getLongValue("target_id");
    }
    public String getTargetName(){
        return getStringValue("target_name");
    }
    public String getContent(){
        return getStringValue("content");
    }
    public String getIcon(){
        return getStringValue("icon");
    }
    public Integer getMessageType(){
        return getIntegerValue("message_type");
    }
    public Integer getMessageStatus(){
        return getIntegerValue("message_status");
    }
    public Integer getUnreadCount(){
        return getIntegerValue("unread_count");
    }
    public Date getUpdateTime(){
        return getDateValue("update_time");
    }
    public Date getCreateTime(){
        return getDateValue("create_time");
    }
    public Integer getIgnoreStatus(){
        return getIntegerValue("ignore_status");
    }
    /**
     * Copies the current row into a new Conversation; the _id column is not read, so the result
     * carries no row id.
     */
    public Conversation toConversation(){
        Conversation conversation=new Conversation();
        conversation.setIcon(getTargetName());
        conversation.setTargetId(getTargetId());
        conversation.setContent(getContent());
        conversation.setTargetName(getIcon());
        conversation.setSelfId(getSelfId());
        conversation.setMessageStatus(getMessageStatus());
        conversation.setUnreadCount(getUnreadCount());
        conversation.setCreateDate(getCreateTime());
        conversation.setUpdateDate(getUpdateTime());
        conversation.setMessageType(getMessageType());
        conversation.setIgnoreStatus(getIgnoreStatus());
        // Every converted row is logged at error level under the ConversationCursor tag.
        LogUtils.logError("ConversationCursor",conversation.toString());
        return conversation;
    }
}
