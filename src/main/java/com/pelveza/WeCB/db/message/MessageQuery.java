/*
 * Builds selections on the message content URI and returns the results as a MessageCursor. Each
 * where method adds a column-equals-value condition through addCondition, and query then runs with
 * the full PROJECTION. Because wrapCursor routes through newCursor, the cast in query holds, and a
 * subclass may override newCursor to return a MessageCursor subtype.
 */
package com.pelveza.WeCB.db.message;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.pelveza.WeCB.db.ValueChecks;
import com.pelveza.WeCB.db.base.MessageStatus;
import com.pelveza.provider.base.BaseCursorWrapper;
import com.pelveza.provider.base.BaseQueryBuilder;

public class MessageQuery extends BaseQueryBuilder {

    @Override
    protected BaseCursorWrapper wrapCursor(Cursor cursor) {
        return newCursor(cursor);
    }

    @Override
    protected Uri getContentUri() {
        return MessageContract.CONTENT_URI;
    }

    protected MessageCursor newCursor(Cursor cursor) {
        return new MessageCursor(cursor);
    }

    /**
     * Matches the stored numeric code; for example, success becomes the argument "3".
     */
    public MessageQuery whereStatus(MessageStatus status) {
        ValueChecks.checkNotNull(status);
        addCondition(MessageContract.MESSAGE_STATUS, new String[] { String.valueOf(status.getCode()) });
        return this;
    }

    public MessageQuery whereSelfId(Long selfId) {
        ValueChecks.checkLongNotNull(selfId);
        addCondition(MessageContract.SELF_ID, new String[] { String.valueOf(selfId) });
        return this;
    }

    /**
     * Joins the two conditions with and(). It returns nothing, so it must end a call chain.
     */
    public void whereSelfAndTarget(Long selfId, Long targetId) {
        ValueChecks.checkLongNotNull(selfId);
        addCondition(MessageContract.SELF_ID, new String[] { String.valueOf(selfId) });
        and();
        ValueChecks.checkLongNotNull(targetId);
        addCondition(MessageContract.TARGET_ID, new String[] { String.valueOf(targetId) });
    }

    public MessageQuery whereId(Long id) {
        ValueChecks.checkLongNotNull(id);
        addCondition(MessageContract._ID, new String[] { String.valueOf(id) });
        return this;
    }

    /**
     * Call the where methods first. The cast holds because wrapCursor always builds a
     * MessageCursor.
     */
    public MessageCursor query(ContentResolver resolver) {
        return (MessageCursor) query(resolver, MessageContract.PROJECTION);

    }

}
