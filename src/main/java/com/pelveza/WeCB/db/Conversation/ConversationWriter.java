/*
 * Collects conversation column values into the base model's values and applies them to the
 * conversation table through a ContentResolver. A writer is filled either from a whole
 * Conversation or from just the two ids. Every update or delete matches the row by self_id plus
 * target_id, using a fresh ConversationQuery each time. Setters only change values; nothing is
 * written until updateConversation, resetUnreadCount or deleteConversation runs.
 */
package com.pelveza.WeCB.db.Conversation;

import android.content.ContentResolver;
import android.net.Uri;

import com.pelveza.WeCB.db.ValueChecks;
import com.pelveza.WeCB.db.base.MessageStatus;
import com.pelveza.provider.base.BaseInsertModel;

import java.util.Date;

public class ConversationWriter extends BaseInsertModel {

    @Override
    public Uri getContentUri() {
        return ConversationContract.CONTENT_URI;
    }

    public void updateConversation(ContentResolver resolver){
        updateConversation(resolver, false);
    }

    /**
     * Sends every value held so far, not only changed ones, to the URI ending in 1. With
     * increaseUnreadCount, the unread_count value is replaced by 1 before sending.
     */
    public void updateConversation(ContentResolver resolver,boolean increaseUnreadCount){
        Uri uri = getSingleUri();
        ConversationQuery query = new ConversationQuery();
        query.whereSelfAndTarget(getLongValue("self_id"),getLongValue("target_id"));
        if(increaseUnreadCount){
            values.put("unread_count", 1);
        }

        resolver.update(uri,values, query.getSelection(),query.getSelectionArgs());
    }

    /**
     * Unlike updateConversation, this targets the URI ending in item. It first sets unread_count
     * to "0" in values, and any other values already held are sent along with it.
     */
    public void resetUnreadCount(ContentResolver resolver){
        Uri uri = getItemUri();
        setUnreadCount(0);
        ConversationQuery query = new ConversationQuery();
        query.whereSelfAndTarget(getLongValue("self_id"),getLongValue("target_id"));
        resolver.update(uri,values, query.getSelection(),query.getSelectionArgs());
    }



    /**
     * Only the two ids are used here, so a writer built with the id-only constructor is enough to
     * delete.
     */
    public void deleteConversation(ContentResolver resolver){
        ConversationQuery query = new ConversationQuery();
        query.whereSelfAndTarget(getLongValue("self_id"),getLongValue("target_id"));
        resolver.delete(getSingleUri(),query.getSelection(),query.getSelectionArgs());
    }
    /**
     * Each URI helper appends a fixed path segment to CONTENT_URI, and the provider routes on that
     * segment.
     */
    public Uri getSingleUri(){
        return Uri.withAppendedPath(getContentUri(),"1");
    }
    public Uri getItemUri(){
        return Uri.withAppendedPath(getContentUri(),"item");
    }

    public void makeTop(ContentResolver resolver){

    }
    public void cancelTop(ContentResolver resolver){

    }

    /**
     * Throws NullPointerException if the conversation's selfId, targetId or messageType is null,
     * or from setMessageStatus if its message status is null. Null dates are left out of values.
     */
    public ConversationWriter(Conversation conversation){
        setId(conversation.getVersion());
        setSelfId(conversation.getSelfId());
        setTargetId(conversation.getTargetId());
        setTargetName(conversation.getIcon());
        setContent(conversation.getContent());
        setIcon(conversation.getTargetName());
        setMessageType(conversation.getMessageType());
        setMessageStatus(conversation.getMessageStatus());
        setCreateDate(conversation.getCreateDate());
        setUpdateDate(conversation.getUpdateDate());
        setUnreadCount(conversation.getUnreadCount());
        setIgnoreStatus(conversation.getIgnoreStatus());
    }

    /**
     * Holds only self_id and target_id, which is enough for deleteConversation or
     * resetUnreadCount; updateConversation would send just these ids.
     */
    public ConversationWriter(Long selfId,Long targetId){
        setSelfId(selfId);
        setTargetId(targetId);
    }

    public void setContent(String content){
        values.put("content",content);
    }

    public void setIcon(String iconUrl){
        values.put("icon",iconUrl);
    }



    /**
     * Stored as a string, and null becomes "0", so an update from a Conversation with no count
     * sets the column to zero instead of leaving it.
     */
    public void setUnreadCount(Integer unreadCount){
        if(unreadCount==null){
            unreadCount=0;
        }
        values.put("unread_count",unreadCount.toString());
    }

    /**
     * Null is stored as 0.
     */
    public void setIgnoreStatus(Integer status){
        if(status==null){
            status=0;
        }
        values.put("ignore_status",status);
    }
    /**
     * Stores the status code; a null status throws NullPointerException.
     */
    public void setMessageStatus(MessageStatus messageStatus){
        values.put("message_status",messageStatus.getCode());
    }
    public void setId(Long id){
        values.put("_id",id);
    }
    public void setTargetName(String  name){
        values.put("target_name",name);
    }

    /**
     * Null throws NullPointerException before anything is stored, as in setSelfId and setTargetId.
     */
    public void setMessageType(Integer type){
        ValueChecks.checkIntegerNotNull(type);
        values.put("message_type",type);
    }
    public void setSelfId(Long id){
        ValueChecks.checkLongNotNull(id);
        values.put("self_id",id);
    }
    public void setTargetId(Long id){
        ValueChecks.checkLongNotNull(id);
        values.put("target_id",id);
    }
    /**
     * Stored as milliseconds since the epoch. A null date leaves the key out, so an update keeps
     * the column's current value.
     */
    public void setCreateDate(Date date){
        if(date != null){
            values.put("create_time",date.getTime());
        }
    }
    public void setUpdateDate(Date date){

        if(date != null){
            values.put("update_time",date.getTime());
        }

    }
}
