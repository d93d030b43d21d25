/*
 * Creates the SQLite schema that the message and news managers share. SQLiteOpenHelper calls
 * onCreate only when the database file does not yet exist, and onCreate hands off to initDataBase,
 * which creates the message table and then the news table. The table names are public constants,
 * so callers can build queries against the same names. Both tables use an integer id column as the
 * primary key, so SQLite rejects a second row with an id that is already stored.
 */
package com.pelveza.WeCB.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBaseHelper extends SQLiteOpenHelper {
	/**
	 * These are the shared table names. MsgDBManager and NewsDBManager each declare their own
	 * copies of the same strings, so a rename has to be made in all three places.
	 */
	public static final String NEWS_TABLE = "news_collection";
	public static final String MESSAGE_TABLE = "message_collection";
	
	int Version;
	String DBName = "";
	Context c;
	
	public DataBaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		initDataBase(db);
	}
	
	/**
	 * SQLiteOpenHelper runs onCreate inside its own transaction. If either CREATE TABLE throws,
	 * neither table is kept, and the next open tries onCreate again.
	 */
	void initDataBase(SQLiteDatabase db) {
		initMsgTable(db);
		initNewsTable(db);
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
	

	
	/**
	 * if you need another table ,Else place a Table SQL script below
	 */
	void initMsgTable(SQLiteDatabase db){
		// Each column name here must match a key that MsgDBManager puts into ContentValues and
		// reads back with getColumnIndex. SQLite does not enforce varchar lengths, so longer
		// strings are stored whole.
		db.execSQL("create table  " + MESSAGE_TABLE + " (id Integer(16) primary key," +
				"shopId varchar(16)," +
				"shopName varchar(16)," +
				"updatuser varchar(16)," +
				"createUser varchar(16)," +
				"url varchar(128)," +
				"createTime varchar(16)," +
				"updateTime varchar(16)," +
				"powerType varchar(16)," +
				"msgType varchar(16)," +
				"createTimeString varchar(16)," +
				"updateTimeString varchar(16)," +
				"powerTypeDesc varchar(16)," +
				"msgTitle varchar(32)," +
				"msgTypeDesc varchar(16)," +
				"sendTime varchar(16)," +
				"msgCode varchar(16)," +
				"msgContent varchar(32)," +
				"sendTimeString varchar(16)" +
				")");
	}

	void initNewsTable(SQLiteDatabase db) {
		// These columns must match the keys that NewsDBManager writes and reads by name. Queries
		// there sort this table by id in descending order.
		db.execSQL("create table " + NEWS_TABLE +" (id Integer(16) primary key," +
				"newsCode varchar(16)," +
				"categoryName varchar(16)," +
				"notifyType varchar(16)," +
				"url varchar(16)," +
				"view barchar(128)," +
				"newsIcon varchar(128)," +
				"type varchar(16)," +
				"title varchar(16)," +
				"newsTitle varchar(16)," +
				"newsDesc varchar(128)," +
				"newsUrl varchar(128)," +
				"publishTimeString varchar(16)," +
				"bannerFlagDesc varchar(16)," +
				"publishTime varchar(16)," +
				"newsTypeDesc varchar(16)," +
				"shopId varchar(16)," +
				"categoryId varchar(16)," +
				"createTime varchar(16)," +
				"updateTime varchar(16)," +
				"newsType varchar(16)," +
				"bannerFlag varchar(16)," +
				"createTimeString varchar(16)," +
				"updateTimeString varchar(16)" +
				")");
	}

	void initContactTable(SQLiteDatabase db) {

	}

}
