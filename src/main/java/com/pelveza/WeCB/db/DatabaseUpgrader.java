/*
 * Contract for bringing an open database from oldVersion to newVersion.
 */
package com.pelveza.WeCB.db;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseUpgrader {
	void upgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
