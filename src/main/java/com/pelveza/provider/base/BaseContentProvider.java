/*
 * The subclass supplies the helper, the read-only flag and the mapping from a URI to a
 * ColumnNames. Each query, insert, update and delete asks buildQueryInfo for the table and final
 * selection, then runs on the database that database() opens. Methods that write notify the URI's
 * observers only when rows changed. The static helpers build URIs carrying the distinct and limit
 * options that query reads back. onCreate must have run so that openHelper is set.
 */
package com.pelveza.provider.base;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * A ContentProvider over one SQLite helper. The subclass maps each URI to a table (ColumnNames:
 * name the table, selection the rows); changes are announced on the URI unless its QUERY_NOTIFY
 * parameter is other than "true". Query options ride on the URI (QUERY_DISTINCT, QUERY_LIMIT).
 */
public abstract class BaseContentProvider extends ContentProvider {
    public static final String QUERY_NOTIFY = "QUERY_NOTIFY";
    public static final String QUERY_DISTINCT = "QUERY_DISTINCT";
    public static final String QUERY_LIMIT = "QUERY_LIMIT";

    protected SQLiteOpenHelper openHelper;

    protected abstract boolean isReadOnly();

    protected abstract SQLiteOpenHelper getDatabaseHelper();

    protected abstract ColumnNames buildQueryInfo(Uri uri, String selection, String[] selectionArgs);

    public static Uri appendDistinct(Uri uri, boolean distinct) {
        return uri.buildUpon().appendQueryParameter(QUERY_DISTINCT, String.valueOf(distinct)).build();
    }

    public static Uri appendPathPrefix(Uri uri, String prefix) {
        Uri.Builder builder = uri.buildUpon().path(prefix);
        for (String segment : uri.getPathSegments()) {
            builder.appendPath(segment);
        }
        return builder.build();
    }

    public static Uri appendPathSegment(Uri uri, String segment) {
        return uri.buildUpon().appendPath(segment).build();
    }

    public static Uri appendLimit(Uri uri, String limit) {
        return uri.buildUpon().appendQueryParameter(QUERY_LIMIT, limit).build();
    }

    @Override
    public boolean onCreate() {
        // Only the helper is kept here; the database itself is opened on first use through
        // database().
        openHelper = getDatabaseHelper();
        return true;
    }

    private SQLiteDatabase database() {
        // isReadOnly decides, on each call, which helper method opens the database.
        return isReadOnly() ? openHelper.getReadableDatabase() : openHelper.getWritableDatabase();
    }

    private void notifyChange(Uri uri) {
        String notify = uri.getQueryParameter(QUERY_NOTIFY);
        // A missing parameter counts as "true", so notification is on by default; a URI ending in
        // ?QUERY_NOTIFY=false stays silent.
        if (notify == null || "true".equals(notify)) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        ColumnNames info = buildQueryInfo(uri, selection, selectionArgs);
        // Only the exact text "true" turns on DISTINCT. appendDistinct writes
        // String.valueOf(distinct), so false gives "false", and a missing parameter also means no
        // DISTINCT.
        boolean distinct = "true".equals(uri.getQueryParameter(QUERY_DISTINCT));
        // The caller's selectionArgs are paired with the subclass's info.selection, so its ?
        // placeholders must match them. A missing limit parameter is null, which adds no LIMIT.
        Cursor cursor = database().query(distinct, info.name, projection, info.selection, selectionArgs, null, null,
                sortOrder, uri.getQueryParameter(QUERY_LIMIT));
        // The cursor watches the exact request URI, so notifyChange on that URI or its parent
        // reaches it.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Inserts pass no selection, so the subclass only has to pick the table.
        ColumnNames info = buildQueryInfo(uri, null, null);
        long rowId = database().insert(info.name, null, values);
        // SQLiteDatabase.insert returns -1 on failure; the caller then gets null and no
        // notification goes out.
        if (rowId == -1) {
            return null;
        }
        notifyChange(uri);
        return uri.buildUpon().appendPath(String.valueOf(rowId)).build();
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] bulkValues) {
        ColumnNames info = buildQueryInfo(uri, null, null);
        SQLiteDatabase db = database();
        int count = 0;
        // One transaction covers the whole batch. A row whose insert returns -1 is only skipped
        // and not counted. If an exception escapes before setTransactionSuccessful, endTransaction
        // in the finally block rolls the batch back.
        db.beginTransaction();
        try {
            for (ContentValues values : bulkValues) {
                if (db.insert(info.name, null, values) != -1) {
                    count++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // One notification goes out for the whole batch, and none when no row went in.
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        ColumnNames info = buildQueryInfo(uri, selection, selectionArgs);
        // Rows matched by info.selection are updated; with none changed the count is 0 and no one
        // is notified.
        int count = database().update(info.name, values, info.selection, selectionArgs);
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        ColumnNames info = buildQueryInfo(uri, selection, selectionArgs);
        // If info.selection is null, every row of the table is deleted.
        int count = database().delete(info.name, info.selection, selectionArgs);
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }
}
