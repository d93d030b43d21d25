package com.pelveza.WeCB.skin;

import android.content.Context;

import com.pelveza.WeCB.module.WeCBApplication;

/**
 * Loads the saved skin choice and tells the app's theme listeners once it is in place.
 */
public class SkinHelper implements SkinLoadListener {

	Context context;

	public SkinHelper(Context context) {
		this.context = context;
	}

	public void applySkin() {
		SkinSettings settings = SkinPreferences.loadSettings(context);
		SkinManager.getInstance(context).loadSkin(settings.getPackageName(), settings.getSkinDexPath(), this);
	}

	@Override
	public void onSkinLoaded(SkinManager manager) {
		WeCBApplication.from(context).notifyThemeChanged();
	}
}
