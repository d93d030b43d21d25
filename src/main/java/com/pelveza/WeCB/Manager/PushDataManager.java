/*
 * Keeps one push registration record in the "push_data" preferences file: savePushData copies
 * three string fields from a JSON object into it, and getPushData rebuilds a JSON string with the
 * same three keys.
 */
package com.pelveza.WeCB.Manager;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送管理器
 */
public class PushDataManager {
    public static final String PERFERENCE_NAME = "push_data";
    public static final String APP_ID = "appid";
    public static final String CHANNEL_ID = "channel_id";
    public static final String USER_ID = "user_id";

    public static void savePushData(Context c, JSONObject json) {
        if (c == null || json == null) {
            return;
        }

        // optString yields an empty string for a missing key, so absent fields are saved as empty.
        String appId = json.optString(APP_ID);
        String channel_id = json.optString(CHANNEL_ID);
        String user_id = json.optString(USER_ID);

        SharedPreferences pref = c.getSharedPreferences(PERFERENCE_NAME, Context.MODE_APPEND);
        SharedPreferences.Editor editor = pref.edit();
        // This first commit wipes the file on its own, so keys from an earlier record do not
        // survive; the puts below land in a second commit.
        editor.clear().commit();
        editor.putString(APP_ID, appId);
        editor.putString(CHANNEL_ID, channel_id);
        editor.putString(USER_ID, user_id);
        editor.commit();
    }

    public static String getPushData(Context c) {
        SharedPreferences pref = c.getSharedPreferences(PERFERENCE_NAME, Context.MODE_APPEND);
        String appId = pref.getString(APP_ID, "");
        String channel_id = pref.getString(CHANNEL_ID, "");
        String user_id = pref.getString(USER_ID, "");
        JSONObject json = new JSONObject();
        try {
            json.put(APP_ID, appId);
            json.put(CHANNEL_ID, channel_id);
            json.put(USER_ID, user_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
