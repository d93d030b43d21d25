package com.pelveza.WeCB.skin;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存当前皮肤的选择
 */
public class SkinPreferences {

	static final String PREF_NAME = "skin";

	public static SkinSettings loadSettings(Context context) {
		SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		SkinSettings settings = new SkinSettings(sp.getBoolean("skin", false), sp.getString("dexPath", null));
		settings.setPackageName(sp.getString("packageName", null));
		return settings;
	}

	public static void saveSettings(Context context, SkinSettings settings) {
		SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		sp.edit().putBoolean("skin", settings.isSkin())
				.putString("dexPath", settings.getSkinDexPath())
				.putString("packageName", settings.getPackageName())
				.commit();
	}
}
