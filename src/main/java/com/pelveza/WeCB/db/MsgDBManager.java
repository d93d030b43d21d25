/*
 * Writes and reads MessageBean rows in the message table of the shared database. The constructor
 * builds a DataBaseHelper with the same file name and version that the news manager uses, so both
 * work on one schema. Each method asks that helper for a writable handle when it needs one. A
 * write stores a whole batch in one transaction. A read pages backwards from the highest id using
 * SQL LIMIT offset,count and copies each row, column by column, into a new bean. reOpen and
 * shutDown close the helper, and reOpen also puts a fresh helper in its place.
 */
package com.pelveza.WeCB.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelveza.WeCB.bean.MessageBean;

import java.util.ArrayList;
import java.util.List;

public class MsgDBManager {
	/**
	 * This copies DataBaseHelper.MESSAGE_TABLE, and both must name the same table.
	 */
	static final String MESSAGE_TABLE = "message_collection";
	DataBaseHelper mHelper;
	Context c;
	
	public MsgDBManager(Context c) {
		this.c = c;
		mHelper = new DataBaseHelper(c, "WeCBDataBase", null, 1);
	}
	
	public void deleteMessage() {
		
	}
	
	/**
	 * Inserts every bean in one transaction, so the batch commits as a unit at
	 * setTransactionSuccessful and endTransaction. Each bean's String id must hold a decimal
	 * integer, because Integer.parseInt turns it into the primary key.
	 */
	public void insertContacts(List<MessageBean> dataList) {
		SQLiteDatabase db = mHelper.getWritableDatabase();
		db.beginTransaction();
		for (int i = 0; i < dataList.size(); i++) {
			ContentValues values = new ContentValues();
			values.put("id", Integer.parseInt(dataList.get(i).getId()));
			values.put("shopId", dataList.get(i).getShopId());
			values.put("shopName", dataList.get(i).getShopName());
			values.put("updatuser", dataList.get(i).getUpdatuser());
			values.put("createUser", dataList.get(i).getCreateUser());
			values.put("url", dataList.get(i).getUrl());
			
			values.put("createTime", dataList.get(i).getCreateTime());
			values.put("updateTime", dataList.get(i).getUpdateTime());
			values.put("powerType", dataList.get(i).getPowerType());
			values.put("msgType", dataList.get(i).getMsgType());
			values.put("createTimeString", dataList.get(i).getCreateTimeString());
			values.put("updateTimeString", dataList.get(i).getUpdateTimeString());
			values.put("powerTypeDesc", dataList.get(i).getPowerTypeDesc());
			values.put("msgTitle", dataList.get(i).getMsgTitle());
			values.put("msgTypeDesc", dataList.get(i).getMsgTypeDesc());
			values.put("sendTime", dataList.get(i).getSendTime());
			values.put("msgCode", dataList.get(i).getMsgCode());
			values.put("msgContent", dataList.get(i).getMsgContent());
			values.put("sendTimeString", dataList.get(i).getSendTimeString());
			
			// When the id is already stored, SQLiteDatabase.insert returns -1 instead of throwing.
			// That bean is skipped and the rest of the batch still commits.
			db.insert(MESSAGE_TABLE, null, values);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		// Closes the handle after the batch. The next method call reopens it through
		// mHelper.getWritableDatabase.
		db.close();
	}
	
	/**
	 * Counts every row in the table, ignoring msgType and powerType. count(*) always yields
	 * exactly one row, so moveToFirst always succeeds and an empty table gives 0.
	 */
	public int getMessageCount() {
		SQLiteDatabase db = mHelper.getWritableDatabase();
		String sql = "select count(*) from " + MESSAGE_TABLE;
		Cursor c = db.rawQuery(sql, null);
		c.moveToFirst();
		int length = c.getInt(0);
		c.close();
		return length;
	}
	
	public int getMessagePages(int pageSize) {
		// Uses integer division: 45 rows with pageSize 20 give 45 / 20 = 2. A pageSize of 0 throws
		// ArithmeticException.
		return getMessageCount() / pageSize;
	}
	/**
	 * @param msgType 为 null 时查询全部类型
	 */
	public List<MessageBean> QueryAllItemsByPage(int currentPage,
			int pageSize,
			Integer msgType, String powerType) {
		List<MessageBean> mList = new ArrayList<MessageBean>();
		// currentPage starts at 1. Page 3 with pageSize 20 gives offset (3 - 1) * 20 = 40, so the
		// query returns rows 41 to 60 in descending id order.
		final int firstResult 	= (currentPage - 1) * pageSize;
		final int maxResult 	= pageSize;
		SQLiteDatabase db = mHelper.getWritableDatabase();
		String sql = "select * from " + MESSAGE_TABLE + " where msgType=? and powerType=? order by id DESC " +
				" limit ?,? ";
		String sql2 = "select * from " + MESSAGE_TABLE + " where powerType=? order by id DESC " +
				" limit ?,? ";
		Cursor mCursor = null;
		// When msgType is null, the code uses the sql2 query, which filters only on powerType.
		// powerType is bound in both queries, so it always filters. msgType is turned into text
		// before it is bound.
		if(msgType != null) {
			mCursor = db.rawQuery(sql, new String[] {String.valueOf(msgType),powerType,
					String.valueOf(firstResult), String.valueOf(maxResult)});
		} else {
			mCursor = db.rawQuery(sql2, new String[]{powerType,
					String.valueOf(firstResult), String.valueOf(maxResult)});
		}
		
		// Columns are looked up by name on each row, so only the column names matter, not their
		// order in the table.
		while(mCursor.moveToNext()) {
			MessageBean mBean = new MessageBean();
			// id is stored as an integer and is turned back into a String to fit the bean's id
			// type.
			mBean.setId(String.valueOf(mCursor.getInt(mCursor.getColumnIndex("id"))));
			mBean.setShopId(mCursor.getString(mCursor.getColumnIndex("shopId")));
			mBean.setShopName(mCursor.getString(mCursor.getColumnIndex("shopName")));
			mBean.setUpdatuser(mCursor.getString(mCursor.getColumnIndex("updatuser")));
			
			mBean.setCreateUser(mCursor.getString(mCursor.getColumnIndex("createUser")));
			mBean.setUrl(mCursor.getString(mCursor.getColumnIndex("url")));
			mBean.setCreateTime(mCursor.getString(mCursor.getColumnIndex("createTime")));
			mBean.setUpdateTime(mCursor.getString(mCursor.getColumnIndex("updateTime")));
			mBean.setPowerType(mCursor.getString(mCursor.getColumnIndex("powerType")));
			mBean.setMsgType(mCursor.getString(mCursor.getColumnIndex("msgType")));
			mBean.setCreateTimeString(mCursor.getString(mCursor.getColumnIndex("createTimeString")));
			mBean.setUpdateTimeString(mCursor.getString(mCursor.getColumnIndex("updateTimeString")));
			mBean.setPowerTypeDesc(mCursor.getString(mCursor.getColumnIndex("powerTypeDesc")));
			mBean.setMsgTitle(mCursor.getString(mCursor.getColumnIndex("msgTitle")));
			mBean.setMsgTypeDesc(mCursor.getString(mCursor.getColumnIndex("msgTypeDesc")));
			mBean.setSendTime(mCursor.getString(mCursor.getColumnIndex("sendTime")));
			mBean.setMsgCode(mCursor.getString(mCursor.getColumnIndex("msgCode")));
			mBean.setMsgContent(mCursor.getString(mCursor.getColumnIndex("msgContent")));
			mBean.setSendTimeString(mCursor.getString(mCursor.getColumnIndex("sendTimeString")));
			
			mList.add(mBean);
		}
		mCursor.close();
		return mList;
	}

	/**
	 * Returns the row with the highest id, or null when the table is empty. The query names the
	 * table literally instead of using MESSAGE_TABLE.
	 */
	public MessageBean queryLoaclLastMsg() {
		SQLiteDatabase db = mHelper.getWritableDatabase();
		String sql = "select  * from message_collection order by id DESC limit 0,1";
		Cursor mCursor = db.rawQuery(sql, null);
		MessageBean mBean = null;
		if(mCursor.moveToNext()) {
			
			mBean = new MessageBean();
			mBean.setId(String.valueOf(mCursor.getInt(mCursor.getColumnIndex("id"))));
			mBean.setShopId(mCursor.getString(mCursor.getColumnIndex("shopId")));
			mBean.setShopName(mCursor.getString(mCursor.getColumnIndex("shopName")));
			mBean.setUpdatuser(mCursor.getString(mCursor.getColumnIndex("updatuser")));
			
			mBean.setCreateUser(mCursor.getString(mCursor.getColumnIndex("createUser")));
			mBean.setUrl(mCursor.getString(mCursor.getColumnIndex("url")));
			mBean.setCreateTime(mCursor.getString(mCursor.getColumnIndex("createTime")));
			mBean.setUpdateTime(mCursor.getString(mCursor.getColumnIndex("updateTime")));
			mBean.setPowerType(mCursor.getString(mCursor.getColumnIndex("powerType")));
			mBean.setMsgType(mCursor.getString(mCursor.getColumnIndex("msgType")));
			mBean.setCreateTimeString(mCursor.getString(mCursor.getColumnIndex("createTimeString")));
			mBean.setUpdateTimeString(mCursor.getString(mCursor.getColumnIndex("updateTimeString")));
			mBean.setPowerTypeDesc(mCursor.getString(mCursor.getColumnIndex("powerTypeDesc")));
			mBean.setMsgTitle(mCursor.getString(mCursor.getColumnIndex("msgTitle")));
			mBean.setMsgTypeDesc(mCursor.getString(mCursor.getColumnIndex("msgTypeDesc")));
			mBean.setSendTime(mCursor.getString(mCursor.getColumnIndex("sendTime")));
			mBean.setMsgCode(mCursor.getString(mCursor.getColumnIndex("msgCode")));
			mBean.setMsgContent(mCursor.getString(mCursor.getColumnIndex("msgContent")));
			mBean.setSendTimeString(mCursor.getString(mCursor.getColumnIndex("sendTimeString")));
			
		}
		mCursor.close();
		return mBean;
	}

	/**
	 * Closing the old helper also closes any database it has open. The new helper opens the file
	 * again only on the next getWritableDatabase call.
	 */
	public void reOpen(){
		mHelper.close();
		mHelper = new DataBaseHelper(c, "WeCBDataBase", null, 1);
	}
	/**
	 * The helper is closed but still referenced, so a later call to another method reopens the
	 * database through it.
	 */
	public void shutDown() {
		mHelper.close();
	}
	
}
