/*
 * Exposes two SQLite tables, IMessage and IMConversation, through a content provider built on
 * BaseContentProvider. URI_MATCHER turns each incoming URI into a code from 0 to 4. buildQueryInfo
 * maps that code to the table name, id column and selection that the base class works with, and
 * getType and update branch on the same codes. Most operations go straight to the base class.
 * Update on the IMConversation and IMConversation/# URIs instead writes with a replace and then
 * notifies observers with a URI carrying the row's self_id and target_id.
 */
package com.pelveza.WeCB.db;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.pelveza.provider.base.BaseContentProvider;
import com.pelveza.provider.base.ColumnNames;

/**
 * Serves the IMessage and IMConversation tables of DatabaseHelper under the authority
 * com.pelveza.WeCB.db.
 */
public class ClickBeautyContentProvider extends BaseContentProvider {
    @Override
    protected boolean isReadOnly() {
        return false;
    }

    @Override
    protected SQLiteOpenHelper getDatabaseHelper() {
        return DatabaseHelper.getInstance(getContext());
    }

    @Override
    protected ColumnNames buildQueryInfo(Uri uri, String selection, String[] selectionArgs) {
        String imMessageId = null;
        ColumnNames info = new ColumnNames();
        switch (URI_MATCHER.match(uri)) {
            case 1:
                imMessageId = uri.getLastPathSegment();
            case 0:
                info.name = "IMessage";
                info.alias = "_id";
                info.value = "IMessage";
                break;
            case 3:
            case 4:
            case 2:
                info.name = "IMConversation";
                info.alias = "_id";
                info.value = "IMConversation";
                break;
        }
        if (imMessageId != null) {
            if (selection != null) {
                info.selection = info.name + "." + info.alias + "=" + imMessageId + " and (" + selection + ")";
            } else {
                info.selection = info.name + "." + info.alias + "=" + imMessageId;
            }
        } else {
            info.selection = selection;
        }
        return info;
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] bulkValues) {
        return super.bulkInsert(uri, bulkValues);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return super.delete(uri, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        String contentType = null;
        switch (URI_MATCHER.match(uri)) {
            case 0:
            case 2:
                contentType = "vnd.android.cursor.dir/IMessage";
                break;
            case 1:
            case 4:
                contentType = "vnd.android.cursor.item/IMessage";
                break;
        }
        return contentType;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return super.insert(uri, values);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return super.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // For codes 2 and 4 the caller's selection is not used: replace writes the values as a row
        // of IMConversation, replacing any row that conflicts on a unique key. Observers are
        // notified unless QUERY_NOTIFY is present and not "true". In that case the values must
        // contain self_id and target_id, because their getAsLong results are dereferenced.
        switch (URI_MATCHER.match(uri)) {
            case 2:
            case 4:
                ColumnNames info = buildQueryInfo(uri, selection, null);
                if (openHelper.getWritableDatabase().replace(info.name, null, values) == 0) {
                    return 0;
                }
                String notify = uri.getQueryParameter("QUERY_NOTIFY");
                if (notify == null || "true".equals(notify)) {
                    Uri.Builder builder = uri.buildUpon();
                    builder.appendQueryParameter("self_id", values.getAsLong("self_id").toString());
                    builder.appendQueryParameter("target_id", values.getAsLong("target_id").toString());
                    getContext().getContentResolver().notifyChange(builder.build(), null);
                    return 1;
                }
                return 0;
            case 3:
                return super.update(uri, values, selection, selectionArgs);
            default:
                return super.update(uri, values, selection, selectionArgs);
        }
    }

    public static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // "#" matches only a numeric segment, so IMConversation/item (code 3) and
        // IMConversation/42 (code 4) never match the same URI.
        URI_MATCHER.addURI("com.pelveza.WeCB.db", "IMessage", 0);
        URI_MATCHER.addURI("com.pelveza.WeCB.db", "IMessage/#", 1);
        URI_MATCHER.addURI("com.pelveza.WeCB.db", "IMConversation", 2);
        URI_MATCHER.addURI("com.pelveza.WeCB.db", "IMConversation/item", 3);
        URI_MATCHER.addURI("com.pelveza.WeCB.db", "IMConversation/#", 4);
    }
}
