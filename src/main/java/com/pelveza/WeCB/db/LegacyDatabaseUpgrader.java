/*
 * Upgrades by asking the DatabaseHelper to create the message and conversation tables, whatever
 * the two version numbers are.
 */
package com.pelveza.WeCB.db;

import android.database.sqlite.SQLiteDatabase;

public class LegacyDatabaseUpgrader implements DatabaseUpgrader {
    final DatabaseHelper helper;

    public LegacyDatabaseUpgrader(DatabaseHelper helper) {
        this.helper = helper;
    }

    @Override
    public void upgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        this.helper.createMessageTable(db);
        this.helper.createConversationTable(db);
    }
}
