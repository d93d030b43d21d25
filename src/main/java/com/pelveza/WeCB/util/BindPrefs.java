package com.pelveza.WeCB.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class BindPrefs {
	public static String bindStatus = "";

	public static void saveBindStatus(Context context, boolean isBind) {
		String status;
		if (isBind)
			status = "ok";
		else
			status = "not";
		// Stores "ok" or "not" under bind_flag; commit writes synchronously and leaves bindStatus
		// untouched.
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
				.edit();
		editor.putString("bind_flag", status);
		editor.commit();
	}
}
