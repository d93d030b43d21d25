/*
 * Keeps one long under the key syncTime in the app's default shared preferences; reading returns 0
 * when nothing has been stored.
 */
package com.pelveza.WeCB.support.im;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SyncTimeStore {

    public static long getSyncTime(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        long syncTime = sharedPreferences.getLong("syncTime", 0);
        return syncTime;
    }

    public static void setSyncTime(Context context, Long syncTime) {
        // A null time or context skips the write and leaves the previous value in place.
        if (syncTime != null && context != null) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            // commit writes to storage synchronously before returning.
            sharedPreferences.edit().putLong("syncTime", syncTime).commit();
        }
    }
}
