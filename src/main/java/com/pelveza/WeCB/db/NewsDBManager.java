/*
 * Stores and reads NewsBean rows in the news table of the same database file the message manager
 * uses. Each method gets a writable handle from the helper and keeps it in the shared db field,
 * which shutDown closes later. There are two write paths. insertNewsBean maps every bean field by
 * hand and relies on the primary key to reject repeated ids. insertNews queries each id first and
 * inserts only the missing ones, using the bean's own createContentValue, while holding a lock.
 * Reads return rows with the highest id first, paged with LIMIT offset,count.
 */
package com.pelveza.WeCB.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.util.Log;

import com.pelveza.WeCB.bean.NewsBean;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 本地新闻数据库的读写
 */
public class NewsDBManager {
	/**
	 * This copies DataBaseHelper.NEWS_TABLE, and both must name the same table.
	 */
	public static final String NEWS_TABLE 	= "news_collection";
	static final String TAG = "NewsDBManager";
	static final String WHERE_DESC = "id = %s"; 
	/**
	 * Holds the last handle any method fetched. Each call overwrites it, and shutDown or
	 * insertNews closes it.
	 */
	SQLiteDatabase db;
	DataBaseHelper mHelper;
	Context c;
	/**
	 * Only insertNews takes this lock. The other methods touch the database without it.
	 */
	Object mLock = new Object();
	
	public NewsDBManager(Context c) {
		this.c = c;
		mHelper = new DataBaseHelper(c, "WeCBDataBase", null, 1);
	}
	
	public void deleteMessage() {
		
	}
	
	
	public void insertNewsBean(LinkedList<NewsBean> dataList) {
		// Inserts the whole list in one transaction. Unlike MsgDBManager.insertContacts, this
		// method leaves the database open in db afterwards. Each bean id must parse as an integer
		// for the primary key.
		db = mHelper.getWritableDatabase();
		db.beginTransaction();
		for (int i = 0; i < dataList.size(); i++) {
			ContentValues values = new ContentValues();
			values.put("id", Integer.parseInt(dataList.get(i).getId()));
			values.put("newsCode", dataList.get(i).getNewsCode());
			values.put("categoryName", dataList.get(i).getCategoryName());
			values.put("notifyType", dataList.get(i).getNotifyType());
			values.put("url", dataList.get(i).getUrl());
			values.put("view", dataList.get(i).getView());
			values.put("newsIcon", dataList.get(i).getNewsIcon());
			values.put("type", dataList.get(i).getType());
			values.put("title", dataList.get(i).getTitle());
			
			values.put("newsTitle", dataList.get(i).getNewsTitle());
			values.put("newsDesc", dataList.get(i).getNewsDesc());
			values.put("newsUrl", dataList.get(i).getNewsUrl());
			values.put("publishTimeString", dataList.get(i).getPublishTimeString());
			values.put("bannerFlagDesc", dataList.get(i).getBannerFlagDesc());
			values.put("publishTime", dataList.get(i).getPublishTime());
			values.put("newsTypeDesc", dataList.get(i).getNewsTypeDesc());
			values.put("shopId", dataList.get(i).getShopId());
			
			values.put("categoryId", dataList.get(i).getCategoryId());
			values.put("createTime", dataList.get(i).getCreateTime());
			values.put("updateTime", dataList.get(i).getUpdateTime());
			values.put("newsType", dataList.get(i).getNewsType());
			values.put("bannerFlag", dataList.get(i).getBannerFlag());
			values.put("createTimeString", dataList.get(i).getCreateTimeString());
			values.put("updateTimeString", dataList.get(i).getUpdateTimeString());
			
			// When the id is already stored, insert returns -1 instead of throwing. That bean is
			// skipped and the loop moves on.
			db.insert(NEWS_TABLE, null, values);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
	}
	
	
	
	
	public int getNewsCount() {
		// count(*) always returns one row, so an empty table gives 0 here.
		db = mHelper.getWritableDatabase();
		String sql = "select count(*) from " + NEWS_TABLE;
		Cursor c = db.rawQuery(sql, null);
		c.moveToFirst();
		int length = c.getInt(0);
		c.close();
		return length;
	}

	public int getPagesCount(int pageSize ) {
		int count = getNewsCount();
		// Adds one to the integer quotient: 45 rows with pageSize 20 give 45 / 20 + 1 = 3. An
		// empty table returns 0 without dividing.
		return count == 0 ? 0 : count/pageSize + 1;
	}
	
	

	public List<NewsBean> QueryAllItemsByPage(int currentPage,	int pageSize) {
		List<NewsBean> mList = new ArrayList<NewsBean>();
		// currentPage starts at 1. Page 2 with pageSize 10 skips 10 rows and returns the 11th to
		// 20th highest ids.
		final int firstResult = (currentPage - 1) * pageSize;
		final int maxResult = pageSize;
		db = mHelper.getWritableDatabase();
		String sql = "select * from " + NEWS_TABLE + " " +
				" order by id DESC " +
				" limit ?,? ";

		Cursor mCursor = null;
		
		// The offset and count are bound as strings in the same order as the two placeholders in
		// the LIMIT clause.
		mCursor = db.rawQuery(sql, new String[] {
				String.valueOf(firstResult),
				String.valueOf(maxResult) });

		while (mCursor.moveToNext()) {
			NewsBean mBean = new NewsBean();
			// id is read as an integer and turned back into a String for the bean. The remaining
			// columns are read by name, so they must match the schema in DataBaseHelper.
			mBean.setId(String.valueOf(mCursor.getInt(mCursor.getColumnIndex("id"))));
			mBean.setNewsCode(mCursor.getString(mCursor.getColumnIndex("newsCode")));
			mBean.setCategoryName(mCursor.getString(mCursor.getColumnIndex("categoryName")));
			mBean.setNotifyType(mCursor.getString(mCursor.getColumnIndex("notifyType")));
			
			mBean.setUrl(mCursor.getString(mCursor.getColumnIndex("url")));
			mBean.setView(mCursor.getString(mCursor.getColumnIndex("view")));
			mBean.setNewsIcon(mCursor.getString(mCursor.getColumnIndex("newsIcon")));
			mBean.setType(mCursor.getString(mCursor.getColumnIndex("type")));
			mBean.setTitle(mCursor.getString(mCursor.getColumnIndex("title")));
			mBean.setNewsTitle(mCursor.getString(mCursor.getColumnIndex("newsTitle")));
			mBean.setNewsDesc(mCursor.getString(mCursor.getColumnIndex("newsDesc")));
			mBean.setNewsUrl(mCursor.getString(mCursor.getColumnIndex("newsUrl")));
			mBean.setPublishTimeString(mCursor.getString(mCursor.getColumnIndex("publishTimeString")));
			mBean.setBannerFlagDesc(mCursor.getString(mCursor.getColumnIndex("bannerFlagDesc")));
			mBean.setPublishTime(mCursor.getString(mCursor.getColumnIndex("publishTime")));
			mBean.setNewsTypeDesc(mCursor.getString(mCursor.getColumnIndex("newsTypeDesc")));
			mBean.setShopId(mCursor.getString(mCursor.getColumnIndex("shopId")));
			mBean.setCategoryId(mCursor.getString(mCursor.getColumnIndex("categoryId")));
			mBean.setCreateTime(mCursor.getString(mCursor.getColumnIndex("createTime")));
			mBean.setUpdateTime(mCursor.getString(mCursor.getColumnIndex("updateTime")));
			mBean.setNewsType(mCursor.getString(mCursor.getColumnIndex("newsType")));
			mBean.setBannerFlag(mCursor.getString(mCursor.getColumnIndex("bannerFlag")));
			mBean.setCreateTimeString(mCursor.getString(mCursor.getColumnIndex("createTimeString")));
			mBean.setUpdateTimeString(mCursor.getString(mCursor.getColumnIndex("updateTimeString")));
			mList.add(mBean);
		}
		mCursor.close();
		return mList;
	}
	
	public NewsBean queryLocallLasctNews() {
		// The query fetches up to 20 rows, but the loop below breaks after mapping the first one.
		// The result is the row with the highest id, or null when the table is empty.
		String sql = "select * from " + NEWS_TABLE + " " + " order by id DESC " + " limit ?,? ";
		db = mHelper.getWritableDatabase();
		Cursor mCursor = db.rawQuery(sql, new String[] { String.valueOf(0),
				String.valueOf(20) });
		NewsBean bean = null;
		while (mCursor.moveToNext()) {
			bean = new NewsBean();
			bean.setId(String.valueOf(mCursor.getInt(mCursor.getColumnIndex("id"))));
			bean.setNewsCode(mCursor.getString(mCursor.getColumnIndex("newsCode")));
			bean.setCategoryName(mCursor.getString(mCursor.getColumnIndex("categoryName")));
			bean.setNotifyType(mCursor.getString(mCursor.getColumnIndex("notifyType")));

			bean.setUrl(mCursor.getString(mCursor.getColumnIndex("url")));
			bean.setView(mCursor.getString(mCursor.getColumnIndex("view")));
			bean.setNewsIcon(mCursor.getString(mCursor.getColumnIndex("newsIcon")));
			bean.setType(mCursor.getString(mCursor.getColumnIndex("type")));
			bean.setTitle(mCursor.getString(mCursor.getColumnIndex("title")));
			bean.setNewsTitle(mCursor.getString(mCursor.getColumnIndex("newsTitle")));
			bean.setNewsDesc(mCursor.getString(mCursor.getColumnIndex("newsDesc")));
			bean.setNewsUrl(mCursor.getString(mCursor.getColumnIndex("newsUrl")));
			bean.setPublishTimeString(mCursor.getString(mCursor.getColumnIndex("publishTimeString")));
			bean.setBannerFlagDesc(mCursor.getString(mCursor.getColumnIndex("bannerFlagDesc")));
			bean.setPublishTime(mCursor.getString(mCursor.getColumnIndex("publishTime")));
			bean.setNewsTypeDesc(mCursor.getString(mCursor.getColumnIndex("newsTypeDesc")));
			bean.setShopId(mCursor.getString(mCursor.getColumnIndex("shopId")));
			bean.setCategoryId(mCursor.getString(mCursor.getColumnIndex("categoryId")));
			bean.setCreateTime(mCursor.getString(mCursor.getColumnIndex("createTime")));
			bean.setUpdateTime(mCursor.getString(mCursor.getColumnIndex("updateTime")));
			bean.setNewsType(mCursor.getString(mCursor.getColumnIndex("newsType")));
			bean.setBannerFlag(mCursor.getString(mCursor.getColumnIndex("bannerFlag")));
			bean.setCreateTimeString(mCursor.getString(mCursor.getColumnIndex("createTimeString")));
			bean.setUpdateTimeString(mCursor.getString(mCursor.getColumnIndex("updateTimeString")));
			break;
		}
		mCursor.close();
		return bean;
	}
	
	/** 按id去重后插入新闻 */
	public void insertNews(List<NewsBean> news) {
		// For each bean, the code first looks up its id with a query on the same handle and
		// inserts the bean only when no row matches. Repeated ids are therefore skipped before any
		// insert is tried, and the list may hold beans that are already stored.
		db = mHelper.getWritableDatabase();
		try {
			// The lock is held for the whole transaction, so concurrent insertNews calls on this
			// manager run one after another.
			synchronized(mLock) {
				db.beginTransaction();
				try {
				for(int i = 0 ; i < news.size(); i ++) {
					NewsBean mBean = news.get(i); 
					SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
					builder.setTables(NEWS_TABLE);
					Cursor c = builder.query(db, null, "id = ?",
							new String[] { String.valueOf(mBean.getId()) }, null, null, null);
					try {
					// A count of zero means this id is not yet stored.
					if(c.getCount() <= 0) {
						// The bean's createContentValue decides which columns are written on this
						// path, not the hand mapping in insertNewsBean.
						ContentValues mValue = mBean.createContentValue();
						db.insert(NEWS_TABLE, null, mValue);
						Log.e(TAG, "插入一条新闻news数据" );
					} else {
						Log.e(TAG, "该新闻数据已存在" );
					}
					} finally {
						// Each lookup cursor is closed before the next bean is handled, so a large
						// list does not leave many cursors open.
						c.close();
					}
				}
				// This line is reached only if every bean was processed. If any step throws,
				// endTransaction rolls back every insert from this call and the outer catch prints
				// the stack trace.
				db.setTransactionSuccessful();
				} finally {
					db.endTransaction();
				}
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		// Runs after both success and a caught failure. db still points at the closed handle until
		// the next method fetches a new one from the helper.
		db.close();
	}
	
	public void reOpenDB() {
		// Closing the helper also closes the handle cached in db, which stays assigned until
		// another method replaces it.
		mHelper.close();
		mHelper = new DataBaseHelper(c, "WeCBDataBase", null, 1);
	}
	/**
	 * Closes the cached handle and the helper, then sets both to null. The null check makes a
	 * second shutDown do nothing. The other methods dereference mHelper, so this manager must not
	 * be used after shutDown.
	 */
	public void shutDown() {
		if(mHelper != null){
			if(db != null) {
				db.close();
				db = null;
			}
			mHelper.close();
			mHelper = null;
		}
	}
}
