/*
 * Thin static wrappers over SharedPreferences: a per-user file holds the data-board text, while
 * the default preferences hold the user id, the start-page JSON with its cached file path, and
 * boolean merchant switches; every write commits synchronously.
 */
package com.pelveza.WeCB.Manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.alibaba.fastjson.JSON;
import com.pelveza.WeCB.bean.StartPage;

/**
 * 配置文件管理
 */
public class PrefManager {
    public static final String OPEN_SINGLE_PROMOTION = "open_single_promotion";   //是否开启新支付功能【单笔返券】
    public static final String OPEN_DISTRIBUTION = "open_distribution";             //是否开启新功能【供货】

    /**
     * Same text as KEY_DATA: the per-user file is named KEY_DATA plus the user id, and inside that
     * file the entry key is PREF_DATA_BOARD.
     */
    public static final String PREF_DATA_BOARD = "dataBoard";

    static final String LOADING_FILE_PATH = "mLoadingFilePath";
    static final String LOADING_PAGE = "loadingPage";

    public static final String KEY_USER_ID = "userId";
    public static final String KEY_DATA = "dataBoard";

    /**
     * 保存配置文件
     *
     * @param c
     * @param userId
     * @param message
     */
    public static void saveDataBoard(Context c, String userId, String message) {
        // User "42" gets its own file "dataBoard42", so different user ids never share a file; a
        // null id gives the file "dataBoardnull".
        SharedPreferences pref = c.getSharedPreferences(KEY_DATA + userId, Context.MODE_PRIVATE);
        pref.edit().putString(PREF_DATA_BOARD, message).commit();
    }

    /**
     *  获取数据报表
     *
     * @param c
     * @param userId
     * @return
     */
    public static String getDataBoardPref(Context c, String userId) {
        SharedPreferences pref = c.getSharedPreferences(KEY_DATA + userId, Context.MODE_PRIVATE);
        // Null when nothing has been saved for that user.
        return pref.getString(PREF_DATA_BOARD, null);
    }

    /**
     *  清楚数据报表的时候，清楚数据报表的缓存
     *
     * @param c
     * @param userId
     */
    public static void clearDataBoardPref(Context c, String userId) {
        SharedPreferences pref = c.getSharedPreferences(KEY_DATA + userId, Context.MODE_PRIVATE);
        // Clears every entry in that user's file, not only the data-board key.
        pref.edit().clear().commit();
    }

    public static void saveUserId(Context c,String userId){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(c);
        // Stored in the default preferences, shared across users, unlike the per-user data-board
        // file.
        sp.edit().putString(KEY_USER_ID, userId).commit();
    }

    public static String getUserId(Context c){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(c);
        return sp.getString(KEY_USER_ID, null);
    }

    /**
     * 用户登录状态清空，会清空缓存
     * @param c
     */
    public static void clearUserId(Context c){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(c);
        // Removes only the id; the per-user data-board file is left as it is.
        sp.edit().remove(KEY_USER_ID).commit();
    }

    /**
     *  获取到的启动页的信息
     *
     * @param context
     * @return
     */
    public static StartPage getLoadingPage(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String text = sp.getString(LOADING_PAGE, null);
        // Deserializes the JSON written by setLoadingPage; when the key is absent, the text handed
        // to fastjson is null.
        return JSON.parseObject(text, StartPage.class);
    }

    public static void setLoadingPage(Context context, StartPage startPage) {
        // A null page or context saves nothing and keeps any earlier page.
        if (startPage == null || context == null) {
            return;
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String json = JSON.toJSONString(startPage);
        sp.edit().putString(LOADING_PAGE, json).commit();
    }

    /**
     *  设置缓存中的启动页
     *
     * @param context
     * @param path
     */
    public static void setLoadingPageFilePath(Context context, String path) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().putString(LOADING_FILE_PATH, path).commit();
    }

    /**
     * 获取缓存中的启动页路径
     *
     * @param c
     * @return
     */
    public static String getLoadingPageFilePath(Context c) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(c);
        return sp.getString(LOADING_FILE_PATH, null);
    }

    /**
     *  清除缓存的商家的启动页
     *
     * @param context
     */
    public static void clearLoadPageCache(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Both removals go into one commit, so the page data and the file path are dropped
        // together.
        sp.edit().remove(LOADING_PAGE).remove(LOADING_FILE_PATH).commit();
    }

    /**
     *  更新商家的设置[单笔返券 OR 供货]
     *
     * @param c Context
     * @param key 更改的设置项
     * @param isChecked 是否选中
     */
    public static void saveMartSetting(Context c, String key, boolean isChecked) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(c);
        // Overwrites the flag for that key; getMartSetting reads it back.
        sp.edit().putBoolean(key, isChecked).commit();
    }

    /**
     *  获取商家的设置信息
     *
     * @param c
     * @param key
     * @return
     */
    public static boolean getMartSetting(Context c,String key){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(c);
        // An unset key reads as true, so a switch stays on until it is saved as false.
        return sp.getBoolean(key, true);
    }
}
