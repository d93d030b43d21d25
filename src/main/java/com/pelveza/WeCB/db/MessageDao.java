/*
 * Stores and reads message records in the DatabaseHelper.TABLE_MESSAGE_COLLECTION table, copying
 * each MessageBean field to a column of the same name and back. saveMessages writes a whole list
 * inside one transaction. queryLatestMessage returns the row with the highest id. queryMessages
 * returns one page of rows filtered by powerType and optionally msgType, newest id first. All of
 * them reach the database through the helper fetched in the constructor.
 */
package com.pelveza.WeCB.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelveza.WeCB.bean.MessageBean;

import java.util.ArrayList;
import java.util.List;

public class MessageDao{
	DatabaseHelper helper;

	Context context;
	public MessageDao(Context context){
		this.context = context;
		helper = DatabaseHelper.getInstance(context);
	}

	/**
	 * Each bean's id must be a decimal integer string, since it is parsed with Integer.parseInt
	 * and stored as an int; the read methods turn it back into a String with getInt, and both
	 * queries order on it. The rows are inserted one at a time but all become visible together
	 * when the transaction commits.
	 */
	public void saveMessages(List<MessageBean> list) {
		SQLiteDatabase db = helper.getWritableDatabase();
		db.beginTransaction();
		for (int i = 0; i < list.size(); i++) {
			ContentValues values = new ContentValues();
			values.put("id", Integer.parseInt(list.get(i).getId()));
			values.put("shopId", list.get(i).getShopId());
			values.put("shopName", list.get(i).getShopName());
			values.put("updatuser", list.get(i).getUpdatuser());
			values.put("createUser", list.get(i).getCreateUser());
			values.put("url", list.get(i).getUrl());
			values.put("createTime", list.get(i).getCreateTime());
			values.put("updateTime", list.get(i).getUpdateTime());
			values.put("powerType", list.get(i).getPowerType());
			values.put("msgType", list.get(i).getMsgType());
			values.put("createTimeString", list.get(i).getCreateTimeString());
			values.put("updateTimeString", list.get(i).getUpdateTimeString());
			values.put("powerTypeDesc", list.get(i).getPowerTypeDesc());
			values.put("msgTitle", list.get(i).getMsgTitle());
			values.put("msgTypeDesc", list.get(i).getMsgTypeDesc());
			values.put("sendTime", list.get(i).getSendTime());
			values.put("msgCode", list.get(i).getMsgCode());
			values.put("msgContent", list.get(i).getMsgContent());
			values.put("sendTimeString", list.get(i).getSendTimeString());
			db.insert(DatabaseHelper.TABLE_MESSAGE_COLLECTION, null, values);
		}
		// Marking the transaction successful before endTransaction makes it commit; without this
		// call endTransaction would roll back every insert.
		db.setTransactionSuccessful();
		db.endTransaction();
		// Closes the handle once the batch is written; the query methods fetch one again from the
		// helper.
		db.close();
	}

	/**
	 * Closes the helper obtained in the constructor, which every other method goes through for
	 * database access.
	 */
	public void close(){
		helper.close();
	}
	/**
	 * 在本地数据库取出消息表中的最新一条消息。
     */
	public MessageBean queryLatestMessage(){
		MessageBean messageBean = null;
		SQLiteDatabase openHelperDatabase = helper.getWritableDatabase();
		// "limit 0,1" means offset 0 and at most one row, so with id DESC only the largest id is
		// read. The loop body therefore runs at most once, and the method returns null when the
		// table is empty.
		Cursor messageCursor = openHelperDatabase.rawQuery("select  * from " + DatabaseHelper.TABLE_MESSAGE_COLLECTION + " order by id DESC limit 0,1",null);
		while (messageCursor.moveToNext()) {
			messageBean = new MessageBean();
			messageBean.setId(String.valueOf(messageCursor.getInt(messageCursor.getColumnIndex("id"))));
			messageBean.setShopId(messageCursor.getString(messageCursor.getColumnIndex("shopId")));
			messageBean.setShopName(messageCursor.getString(messageCursor.getColumnIndex("shopName")));
			messageBean.setUpdatuser(messageCursor.getString(messageCursor.getColumnIndex("updatuser")));
			messageBean.setCreateUser(messageCursor.getString(messageCursor.getColumnIndex("createUser")));
			messageBean.setUrl(messageCursor.getString(messageCursor.getColumnIndex("url")));
			messageBean.setCreateTime(messageCursor.getString(messageCursor.getColumnIndex("createTime")));
			messageBean.setUpdateTime(messageCursor.getString(messageCursor.getColumnIndex("updateTime")));
			messageBean.setPowerType(messageCursor.getString(messageCursor.getColumnIndex("powerType")));
			messageBean.setMsgType(messageCursor.getString(messageCursor.getColumnIndex("msgType")));
			messageBean.setCreateTimeString(messageCursor.getString(messageCursor.getColumnIndex("createTimeString")));
			messageBean.setUpdateTimeString(messageCursor.getString(messageCursor.getColumnIndex("updateTimeString")));
			messageBean.setPowerTypeDesc(messageCursor.getString(messageCursor.getColumnIndex("powerTypeDesc")));
			messageBean.setMsgTitle(messageCursor.getString(messageCursor.getColumnIndex("msgTitle")));
			messageBean.setMsgTypeDesc(messageCursor.getString(messageCursor.getColumnIndex("msgTypeDesc")));
			messageBean.setSendTime(messageCursor.getString(messageCursor.getColumnIndex("sendTime")));
			messageBean.setMsgCode(messageCursor.getString(messageCursor.getColumnIndex("msgCode")));
			messageBean.setMsgContent(messageCursor.getString(messageCursor.getColumnIndex("msgContent")));
			messageBean.setSendTimeString(messageCursor.getString(messageCursor.getColumnIndex("sendTimeString")));
		}
		messageCursor.close();
		return messageBean;
	}
	public List queryMessages(int pageIndex, int pageSize, Integer msgType, String powerType){
		// The list is raw but holds only MessageBean objects, one per row read; it stays empty
		// when no row matches.
		List list = new ArrayList();
		// pageIndex counts from 1: page 3 with pageSize 20 gives startIndex 40, so rows 41 to 60
		// in descending id order are returned.
		int startIndex = (pageIndex-1)*pageSize;
		MessageBean messageBean;
		SQLiteDatabase openHelperDatabase = helper.getWritableDatabase();
		Cursor messageCursor;
		// A null msgType drops the msgType filter, but powerType is always part of the where
		// clause. Every value, including the offset and count, is passed as a bound argument in
		// the order of the question marks.
		if(msgType!=null){
			messageCursor = openHelperDatabase.rawQuery("select * from " + DatabaseHelper.TABLE_MESSAGE_COLLECTION + " where msgType=? and powerType=? order by id DESC " + " limit ?,? ",
					new String[]{String.valueOf(msgType),powerType ,String.valueOf(startIndex),String.valueOf(pageSize)});
		}else{
			messageCursor = openHelperDatabase.rawQuery("select * from " + DatabaseHelper.TABLE_MESSAGE_COLLECTION + " where powerType=? order by id DESC " + " limit ?,? ",
					new String[]{powerType ,String.valueOf(startIndex),String.valueOf(pageSize)});
		}

		while (messageCursor.moveToNext()) {
			messageBean = new MessageBean();
			messageBean.setId(String.valueOf(messageCursor.getInt(messageCursor.getColumnIndex("id"))));
			messageBean.setShopId(messageCursor.getString(messageCursor.getColumnIndex("shopId")));
			messageBean.setShopName(messageCursor.getString(messageCursor.getColumnIndex("shopName")));
			messageBean.setUpdatuser(messageCursor.getString(messageCursor.getColumnIndex("updatuser")));
			messageBean.setCreateUser(messageCursor.getString(messageCursor.getColumnIndex("createUser")));
			messageBean.setUrl(messageCursor.getString(messageCursor.getColumnIndex("url")));
			messageBean.setCreateTime(messageCursor.getString(messageCursor.getColumnIndex("createTime")));
			messageBean.setUpdateTime(messageCursor.getString(messageCursor.getColumnIndex("updateTime")));
			messageBean.setPowerType(messageCursor.getString(messageCursor.getColumnIndex("powerType")));
			messageBean.setMsgType(messageCursor.getString(messageCursor.getColumnIndex("msgType")));
			messageBean.setCreateTimeString(messageCursor.getString(messageCursor.getColumnIndex("createTimeString")));
			messageBean.setUpdateTimeString(messageCursor.getString(messageCursor.getColumnIndex("updateTimeString")));
			messageBean.setPowerTypeDesc(messageCursor.getString(messageCursor.getColumnIndex("powerTypeDesc")));
			messageBean.setMsgTitle(messageCursor.getString(messageCursor.getColumnIndex("msgTitle")));
			messageBean.setMsgTypeDesc(messageCursor.getString(messageCursor.getColumnIndex("msgTypeDesc")));
			messageBean.setSendTime(messageCursor.getString(messageCursor.getColumnIndex("sendTime")));
			messageBean.setMsgCode(messageCursor.getString(messageCursor.getColumnIndex("msgCode")));
			messageBean.setMsgContent(messageCursor.getString(messageCursor.getColumnIndex("msgContent")));
			messageBean.setSendTimeString(messageCursor.getString(messageCursor.getColumnIndex("sendTimeString")));
			list.add(messageBean);
		}
		messageCursor.close();
		return list;
	}

}
