/*
 * Keeps start-page settings in the default shared preferences. The StartPage object is stored as
 * fastjson text under "loadingPage", a file path under "mLoadingFilePath", and boolean flags under
 * keys the caller chooses. clearStartPage removes the two start-page keys together and leaves the
 * boolean flags in place.
 */
package com.pelveza.WeCB.Manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.alibaba.fastjson.JSON;
import com.pelveza.WeCB.bean.StartPage;

public class StartPageCache {
    public static StartPage getStartPage(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // With no saved page the string is null, and fastjson's parseObject returns null for null
        // text, so callers get null.
        return JSON.parseObject(sp.getString("loadingPage", null), StartPage.class);
    }

    public static void saveStartPage(Context context, StartPage startPage) {
        if (startPage == null || context == null) {
            return;
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().putString("loadingPage",JSON.toJSONString(startPage)).commit();
    }

    /**
     * 保存启动页文件的路径
     */
    public static void saveLoadingFilePath(Context context, String path) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);

        // A null path removes the stored entry, since putString with null acts as remove.
        sp.edit().putString("mLoadingFilePath", path).commit();
    }

    /**
     * 保存普通参数值
     */
    public static void savePreference(Context context, String key, boolean value) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().putBoolean(key, value).commit();
    }

    public static String getLoadingFilePath(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getString("mLoadingFilePath", null);
    }

    /**
     * 返回对应的参数值
     */
    public static boolean getPreference(Context context, String key) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Flags default to true, so a key never written reads as true until savePreference stores
        // false.
        return sp.getBoolean(key, true);
    }

    /**
     * 清除启动页配置信息
     */
    public static void clearStartPage(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().remove("loadingPage").remove("mLoadingFilePath").commit();
    }
}
