/*
 * Names the message content URI and the column keys shared by the cursor, the query builder and
 * the insert model, so reads and writes use the same columns. PROJECTION lists every column that
 * MessageQuery.query fetches, including _ID from BaseColumns.
 */
package com.pelveza.WeCB.db.message;

import android.net.Uri;

import com.pelveza.WeCB.db.base.BaseDatabaseContract;

public class MessageContract extends BaseDatabaseContract {
    public static final Uri CONTENT_URI = Uri.parse("content://com.pelveza.WeCB.db/IMessage");
    public static final String M_ID = "m_id";
    public static final String MESSAGE_CONTENT = "content";
    public static final String TARGET_PROFILE = "target_profile";
    public static final String SENDER_ID = "sender_id";
    public static final String SENDER_NAME = "sender_name";
    public static final String RECEIVER_ID = "receiver_id";
    public static final String RECEIVER_NAME = "receiver_name";
    public static final String MESSAGE_TYPE = "message_type";
    public static final String ATTACHMENT_ID = "attachment_id";
    public static final String MESSAGE_WAY = "message_way";
    public static final String MESSAGE_STATUS = "message_status";
    public static final String PENDING_ATTACHMENT = "pending_attachment";
    public static final String SELF_ID = "self_id";
    public static final String TARGET_ID = "targetId";
    public static final String ATTACHMENT_FINGER = "attachment_finger";
    public static final String TARGET_NAME = "targetName";
    /**
     * The constant names and stored names differ: CREATE_DATE maps to "create_time" and
     * MODIFY_DATE to "update_time". Both hold epoch milliseconds written by MessageValues.
     */
    public static final String CREATE_DATE = "create_time";
    public static final String MODIFY_DATE = "update_time";
    public static final String TOP_STATUS = "top_status";
    /**
     * A column left out of this array is not returned to MessageCursor by queries that use it.
     */
    public static final String[] PROJECTION = new String[] { _ID, M_ID, MESSAGE_CONTENT, TARGET_PROFILE, SENDER_ID,
            SENDER_NAME, RECEIVER_ID, RECEIVER_NAME, MESSAGE_TYPE, ATTACHMENT_ID, MESSAGE_WAY, MESSAGE_STATUS,
            PENDING_ATTACHMENT, ATTACHMENT_FINGER, SELF_ID, TARGET_ID, TOP_STATUS, TARGET_NAME, CREATE_DATE,
            MODIFY_DATE };

}
