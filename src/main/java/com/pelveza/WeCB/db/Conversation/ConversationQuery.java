/*
 * Builds selections on the conversation content URI and wraps results as ConversationCursor.
 * Conditions accumulate on the builder, so each instance serves one query. The writers create a
 * fresh instance per operation and read back its selection and arguments.
 */
package com.pelveza.WeCB.db.Conversation;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.pelveza.WeCB.db.ValueChecks;
import com.pelveza.provider.base.BaseCursorWrapper;
import com.pelveza.provider.base.BaseQueryBuilder;

public class ConversationQuery extends BaseQueryBuilder {

    @Override
    protected Uri getContentUri() {
        return ConversationContract.CONTENT_URI;
    }


    protected ConversationCursor toConversationCursor(Cursor cursor){
        // A null cursor from the resolver stays null instead of being wrapped.
        return cursor==null? null: new ConversationCursor(cursor);
    }
    @Override
    protected BaseCursorWrapper wrapCursor(Cursor cursor) {
        return toConversationCursor(cursor);
    }



    /**
     * Both ids are checked before any condition is added, so a null id throws NullPointerException
     * and leaves the builder unchanged. For example, ids 5 and 9 give self_id and target_id
     * conditions with the arguments "5" and "9".
     */
    public ConversationQuery whereSelfAndTarget(Long selfId,Long targetId){
        ValueChecks.checkLongNotNull(selfId);
        ValueChecks.checkLongNotNull(targetId);
        addCondition("self_id", new String[]{selfId.toString()});
        and();
        addCondition("target_id", new String[]{targetId.toString()});
        return this;
    }

    /**
     * A null selfId throws from toString. The cast holds because wrapCursor yields a
     * ConversationCursor.
     */
    public ConversationCursor queryBySelfId(ContentResolver resolver,Long selfId){
        addCondition("self_id", new String[]{selfId.toString()});
        return (ConversationCursor) query(resolver,ConversationContract.PROJECTION);
    }
}
