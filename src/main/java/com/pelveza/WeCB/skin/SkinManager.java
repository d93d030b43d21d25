package com.pelveza.WeCB.skin;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.pelveza.WeCB.Manager.ThemeManager;
import com.pelveza.WeCB.activity.ThemeStyle;

import java.io.File;
import java.lang.reflect.Method;

/**
 * 皮肤管理：皮肤是一个资源包（apk），按名称从中取颜色和图片；没有加载皮肤时使用应用自身的资源
 */
public class SkinManager {

	private static SkinManager instance;

	Context context;
	/** 皮肤包的资源，为空时使用应用资源 */
	Resources skinResources;
	String skinPackageName;

	private SkinManager(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized SkinManager getInstance(Context context) {
		if (instance == null) {
			instance = new SkinManager(context);
		}
		return instance;
	}

	Resources getResources() {
		return skinResources != null ? skinResources : context.getResources();
	}

	/**
	 * 加载皮肤包，路径为空或文件不存在时恢复应用自身的资源；完成后通知 listener
	 */
	public void loadSkin(String packageName, String dexPath, SkinLoadListener listener) {
		reset();
		if (dexPath != null && packageName != null && new File(dexPath).exists()) {
			try {
				AssetManager assets = AssetManager.class.newInstance();
				Method addAssetPath = AssetManager.class.getMethod("addAssetPath", String.class);
				addAssetPath.invoke(assets, dexPath);
				Resources res = context.getResources();
				skinResources = new Resources(assets, res.getDisplayMetrics(), res.getConfiguration());
				skinPackageName = packageName;
			} catch (Exception e) {
				e.printStackTrace();
				reset();
			}
		}
		if (listener != null) {
			listener.onSkinLoaded(this);
		}
	}

	/**
	 * 卸下皮肤，恢复应用自身的资源
	 */
	public void reset() {
		skinResources = null;
		skinPackageName = null;
	}

	/**
	 * 按名称和类型查资源 id，找不到返回 0；没有加载皮肤时，主色取所选主题的颜色
	 */
	public int getResourceId(String name, String defType) {
		if (skinResources == null && "primaryColor".equals(name) && "color".equals(defType)) {
			return ((ThemeStyle) ThemeStyle.THEMES.get(ThemeManager.getCurrentTheme(context))).getPrimaryColorRes();
		}
		String packageName = skinResources != null ? skinPackageName : context.getPackageName();
		return getResources().getIdentifier(name, defType, packageName);
	}

	public int getSkinColor(int resId) {
		return getResources().getColor(resId);
	}

	public Drawable getSkinDrawable(int resId) {
		if (resId == 0) {
			return null;
		}
		return getResources().getDrawable(resId);
	}

	public Drawable getDrawable(int resId) {
		return getSkinDrawable(resId);
	}
}
