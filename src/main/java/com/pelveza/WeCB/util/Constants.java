/*
 * Holds app-wide constants: storage paths, broadcast action strings, the database name and
 * version, and keys for outside services. Three helpers join a fixed subpath onto either the app
 * cache directory or the app folder on external storage.
 */
package com.pelveza.WeCB.util;

import android.content.Context;
import android.os.Environment;

import java.math.BigDecimal;

public class Constants {

	public static final String TAG = "WeClickBeauty";

	/** sd卡主目录 */
	public static final String SDCARD_URL = Environment
			.getExternalStorageDirectory().getPath() + "/WeClickBeauty";
	/** sd卡临时文件目录 */
	public static final String TEMP_FILE = "/temp";

	/** assets下资源文件地址 */
	public static final String ASSETS_DIR = "icon";

	/** 图片缓存地址 */
	private static final String IMAGE_URL = "/image";

	/** 用于存放用户头像地址 */
	public static final String ICON_URL = "/icon";

	/** 图片缓存大小 */
	public static final double IMAGE_CACHES_SIZE = 10;

	/** 获取图片文件 */
	public static String getImageCacheFile(Context c) {
		// Concatenating the File with the subpath gives a plain path string, the cache directory
		// followed by /image; nothing is created on disk here.
		return c.getCacheDir() + IMAGE_URL;
	}

	/** 获取临时文件 (sd卡) */
	public static String getExernalTempFile() {
		// Joins the external app folder with /temp; both parts are fixed when the class loads.
		return SDCARD_URL + TEMP_FILE;
	}

	/** 获取用户头像目录 */
	public static String getIconUrl(Context c) {
		return c.getCacheDir() + ICON_URL;
	}

	/** 拨打电话请求指令 */
	public static int INTENT_DIAL = 1;

	// String转换BigDecimal（0，100）
	public static BigDecimal ZERO = new BigDecimal(0);

	public static BigDecimal HUNDRED = new BigDecimal(100);

	// ----------广播相关---------
	// 退出
	public static final String ACTION_RELOGIN = "relogin";

	/**
	 * Broadcast actions are plain strings, so sender and receiver must use the same constant to
	 * match.
	 */
	public static final String ACTION_LOGIN = "com.sylerix.WeCb.login";

	public static final String ACTION_LOGIN_Failed = "com.sylerix.WeCb.login_failed";

	public static final String REFRESH_LOCATION = "refresLocation";

	// 分享
	public static final String WXAPPId = "YOUR_WX_APP_ID";

	// 绑定手机号
	public static final String BIND_MOBILE = "bind_mobile";

	// 微信绑定成功
	public static final String BIND_WX_SUCCESS = "bind_wx_success";

	// 微信绑定失败
	public static final String BIND_WX_DISMISS = "bind_wx_dismiss";

	// 登录密码
	public static final String PASSWORD = "password";

	public static final int DADABASE_VERSION = 1;
	public static final String DADABASE_NAME = "WeCBDataBase";

	// 切换主题
	public static final String ACTION_SWITCH_THEME = "action.switchTheme";

	public static final String WX_APP_SCOPE = "snsapi_userinfo";

	public static final String WX_APP_STATE = "zakj_wecb";

	public static final String DEFAULT_CHANNEL = "default";

	public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";

	public static final String BUGLY_APP_KEY = "YOUR_BUGLY_APP_KEY";

}
