/*
 * Holds the content URI of the conversation table and the column names that ConversationCursor
 * reads and ConversationWriter writes.
 */
package com.pelveza.WeCB.db.Conversation;

import android.net.Uri;

import com.pelveza.WeCB.db.base.BaseDatabaseContract;

public class ConversationContract extends BaseDatabaseContract{

    public static final Uri CONTENT_URI = Uri.parse("content://com.pelveza.WeCB.db/IMConversation");
    /**
     * Queries pass this as the projection, and a ConversationCursor getter works only for a column
     * listed here.
     */
    public static final String[] PROJECTION={
            "_id",
            "self_id",
            "target_id",
            "target_name",
            "content",
            "icon",
            "message_type",
            "unread_count",
            "message_status",
            "ignore_status",
            "create_time",
            "update_time"
    };
}
