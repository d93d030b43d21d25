/*
 * Extends DataBaseHelper so that one SQLite file holds its tables plus the IMessage and
 * IMConversation tables, through a single process-wide helper. onCreate and onOpen both run the
 * "if not exists" table statements, so the IM tables exist whether the file is new or older.
 * onUpgrade passes any version change to LegacyDatabaseUpgrader.
 */
package com.pelveza.WeCB.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.pelveza.WeCB.util.Constants;

/**
 * The app's one database file: the message and news collections of DataBaseHelper plus the IM
 * tables (IMessage, IMConversation) served by ClickBeautyContentProvider.
 */
public class DatabaseHelper extends DataBaseHelper {
    public static final String TABLE_MESSAGE_COLLECTION = MESSAGE_TABLE;

    private static DatabaseHelper instance;

    /**
     * Synchronized so that concurrent first calls build only one helper; the application context
     * keeps the singleton from holding on to an Activity.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    private DatabaseHelper(Context context) {
        super(context, Constants.DADABASE_NAME, null, Constants.DADABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        super.onCreate(db);
        createMessageTable(db);
        createConversationTable(db);
    }

    /** The file may have been made by DataBaseHelper alone, without the IM tables. */
    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // A read-only handle cannot run CREATE, so the tables are added on the next writable open
        // instead.
        if (!db.isReadOnly()) {
            createMessageTable(db);
            createConversationTable(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion != newVersion) {
            new LegacyDatabaseUpgrader(this).upgrade(db, oldVersion, newVersion);
        }
    }

    public void createMessageTable(SQLiteDatabase db) {
        // "if not exists" makes the repeated call from onOpen a no-op once the table is there.
        db.execSQL("create table if not exists IMessage (_id integer primary key,"
                + "m_id integer, content text, target_profile text, sender_id integer, sender_name text,"
                + "receiver_id integer, receiver_name text, message_type integer, attachment_id integer,"
                + "message_way integer, message_status integer, pending_attachment text,"
                + "attachment_finger text, self_id integer, targetId integer, top_status integer,"
                + "targetName text, create_time integer, update_time integer)");
    }

    /** One row per (self_id, target_id): the provider's update replaces it by that key. */
    public void createConversationTable(SQLiteDatabase db) {
        // Here _id is not the primary key, so it is not an auto-filled rowid alias; a second row
        // with the same pair breaks the key.
        db.execSQL("create table if not exists IMConversation (_id integer, self_id integer,"
                + "target_id integer, target_name text, content text, icon text, message_type integer,"
                + "unread_count integer, message_status integer, ignore_status integer,"
                + "create_time integer, update_time integer, primary key (self_id, target_id))");
    }
}
