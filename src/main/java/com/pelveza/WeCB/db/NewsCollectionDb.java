/*
 * Stores and pages saved news items in the news_collection table of the database obtained from
 * DatabaseHelper. queryPage reads one page, highest id first, and maps every column onto a
 * NewsBean. saveAll inserts a list inside one transaction and skips any item whose id is already
 * stored. Both methods fetch the writable database on each call and keep it in the database field.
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
import java.util.List;

public class NewsCollectionDb {

    Context context;
    SQLiteDatabase database;
    DatabaseHelper helper;
    /**
     * Serializes saveAll calls made on this instance only; other instances and queryPage do not
     * take it.
     */
    Object lock = new Object();

    public NewsCollectionDb(Context context) {
        // Only the application context is kept, so the object does not hold onto the caller's
        // context.
        this.context = context.getApplicationContext();
        helper = DatabaseHelper.getInstance(context);
    }

    /**
     * Pages start at 1: the offset is (pageIndex - 1) * pageSize, so page 3 with size 20 skips 40
     * rows and returns rows 41 to 60 in descending id order. An empty table, or a page past the
     * end, gives an empty list.
     */
    public List queryPage(int pageIndex, int pageSize) {
        List arrayList = new ArrayList();
        this.database = helper.getWritableDatabase();
        // The offset and page size are bound as ? arguments rather than joined into the SQL text.
        Cursor query = this.database.rawQuery("select * from news_collection  order by id DESC  limit ?,? ", new String[]{String.valueOf((pageIndex - 1) * pageSize), String.valueOf(pageSize)});
        while (query.moveToNext()) {
            NewsBean newsBean = new NewsBean();
            // The integer id column is turned into a string to match the NewsBean field.
            newsBean.setId(String.valueOf(query.getInt(query.getColumnIndex("id"))));
            newsBean.setNewsCode(query.getString(query.getColumnIndex("newsCode")));
            newsBean.setCategoryName(query.getString(query.getColumnIndex("categoryName")));
            newsBean.setNotifyType(query.getString(query.getColumnIndex("notifyType")));
            newsBean.setUrl(query.getString(query.getColumnIndex("url")));
            newsBean.setView(query.getString(query.getColumnIndex("view")));
            newsBean.setNewsIcon(query.getString(query.getColumnIndex("newsIcon")));
            newsBean.setType(query.getString(query.getColumnIndex("type")));
            newsBean.setTitle(query.getString(query.getColumnIndex("title")));
            newsBean.setNewsTitle(query.getString(query.getColumnIndex("newsTitle")));
            newsBean.setNewsDesc(query.getString(query.getColumnIndex("newsDesc")));
            newsBean.setNewsUrl(query.getString(query.getColumnIndex("newsUrl")));
            newsBean.setPublishTimeString(query.getString(query.getColumnIndex("publishTimeString")));
            newsBean.setBannerFlagDesc(query.getString(query.getColumnIndex("bannerFlagDesc")));
            newsBean.setPublishTime(query.getString(query.getColumnIndex("publishTime")));
            newsBean.setNewsTypeDesc(query.getString(query.getColumnIndex("newsTypeDesc")));
            newsBean.setShopId(query.getString(query.getColumnIndex("shopId")));
            newsBean.setCategoryId(query.getString(query.getColumnIndex("categoryId")));
            newsBean.setCreateTime(query.getString(query.getColumnIndex("createTime")));
            newsBean.setUpdateTime(query.getString(query.getColumnIndex("updateTime")));
            newsBean.setNewsType(query.getString(query.getColumnIndex("newsType")));
            newsBean.setBannerFlag(query.getString(query.getColumnIndex("bannerFlag")));
            newsBean.setCreateTimeString(query.getString(query.getColumnIndex("createTimeString")));
            newsBean.setUpdateTimeString(query.getString(query.getColumnIndex("updateTimeString")));
            arrayList.add(newsBean);
        }
        query.close();
        return arrayList;
    }

    /** Newer name of saveAll. */
    public void saveNews(List news) {
        saveAll(news);
    }

    public void saveAll(List mNews) {
        this.database = helper.getWritableDatabase();
        try {
            // The whole batch runs under the instance lock and in one transaction, so the
            // existence checks and inserts for all items happen together.
            synchronized (lock) {
                database.beginTransaction();
                try {
                // A null list throws here, after the transaction has begun; the finally ends the
                // transaction and the outer catch handles the exception.
                int size = mNews.size();
                for (int i = 0; i < size; i++) {
                    NewsBean news = (NewsBean) mNews.get(i);
                    SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
                    qb.setTables("news_collection");
                    qb.appendWhere("id = ");
                    // appendWhereEscapeString escapes and quotes the id, so the filter compares id
                    // with a string literal.
                    qb.appendWhereEscapeString(String.valueOf(news.getId()));
                    // 先查询表中是否存在
                    Cursor existing = qb.query(database, null, null, null, null, null, null);
                    // Only the row count is needed, and zero means the id is new. Because the
                    // inserts share the transaction, a duplicate id later in the same list sees
                    // the earlier insert and is skipped.
                    int count = existing.getCount();
                    existing.close();
                    if (count <= 0) {
                        ContentValues cv = news.createContentValue();
                        database.insert("news_collection", null, cv);
                        Log.e("NewsDBManager", "插入一条新闻news数据");
                    } else {
                        Log.e("NewsDBManager", "该新闻数据已存在");
                    }
                }
                // Without this mark, endTransaction rolls back, so an exception on any item
                // discards every insert in the batch.
                database.setTransactionSuccessful();
                } finally {
                    // Ended on failure too: a transaction left open locks the shared database.
                    database.endTransaction();
                }
            }
        } catch (Exception e) {
            // Failures are only printed: the caller gets no error and cannot tell whether anything
            // was saved.
            e.printStackTrace();
        }
    }
}
