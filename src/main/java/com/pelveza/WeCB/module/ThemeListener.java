package com.pelveza.WeCB.module;

/**
 * 主题（皮肤）改变的监听，通过WeCBApplication.addThemeListener注册
 */
public interface ThemeListener {
	void onThemeChanged();
}
