package com.pelveza.WeCB.activity.ui;

import android.webkit.WebView;

import com.fennotix.framework.mvp.impl.base.DialogBaseView;

/**
 * <p/>
 * 描述：为webview扩展js调用的接口
 */

public abstract class BaseWebView extends DialogBaseView {

	/**
	 * 为本地添加jsBridge
	 *
	 * @param object 实现了Java方法的对象
	 * @param name   实现JS函数的名字
	 */
	public void addJsBridge(Object object, String name) {
		// Needs getWebView to return a non-null view, so call this only after the subclass has
		// found its WebView.
		getWebView().addJavascriptInterface(object, name);
	}

	/**
	 * 用于获取webview对象
	 *
	 * @return webview对象
	 */
	public abstract WebView getWebView();
}
