/*
 * Web page screen: onViewReady configures a WebView and installs WebPageChromeClient, which moves
 * the progress bar. Callers then set a WebViewClient, load urls, toggle the progress bar and
 * status bar, and call destroyWebView when done. Every method except destroyWebView needs
 * onViewReady to have run.
 */
package com.pelveza.WeCB.activity.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.util.LogUtils;
import com.sylerix.netEngine.framework.http.PalHttp;

/**
 * <p>描述：网页视图</p>
 */
public class WebPageView extends BaseWebView {

	WebView webView;
	ProgressBar progressBar;
	FrameLayout contentLayout;
	View statusBarLayout;

	/**
	 * Built with the view and handed to the WebView in onViewReady.
	 */
	private WebChromeClient chromeClient = new WebPageChromeClient(this);

	/**
	 * 设置webviewClient
	 *
	 * @param webViewClient client
	 */
	public void setWebViewClient(WebViewClient webViewClient) {
		webView.setWebViewClient(webViewClient);
	}

	public void loadUrl(String url) {
		// The path is passed through PalHttp.serverUrl before loading.
		webView.loadUrl(PalHttp.serverUrl(url));
		LogUtils.logError("WebVu.loadUrl", "url");
	}

	@Override
	protected void onViewReady() {
		super.onViewReady();
		statusBarLayout = findView(R.id.layout_status_bar_web);
		webView = (WebView) getRootView().findViewById(R.id.webview);
		progressBar = (ProgressBar) findView(R.id.progress_web);
		contentLayout = (FrameLayout) findView(R.id.layout_content_web);
		webView.getSettings().setUseWideViewPort(true); // 缩放至屏幕大小
		webView.getSettings().setLoadWithOverviewMode(true);
		// The cache is not used, so every load goes to the network.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setSupportZoom(true);
		// JavaScript must be on for pages to call objects added through addJsBridge.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		webView.setWebChromeClient(chromeClient);
	}

	/**
	 * 设置状态栏颜色
	 *
	 * @param color 颜色
	 */
	public void setStatusBarColor(int color) {
		statusBarLayout.setVisibility(View.VISIBLE);
		statusBarLayout.setBackgroundColor(color);
	}

	@Override
	public WebView getWebView() {
		return webView;
	}

	public void destroyWebView() {
		// The null check covers a call made before onViewReady.
		if (webView != null) {
			webView.clearHistory();
			webView.removeAllViews();
			webView.destroy();
		}
	}

	/**
	 * 隐藏进度条
	 */
	public void hideProgress() {
		progressBar.setVisibility(View.GONE);
	}

	public void showProgress() {
		progressBar.setVisibility(View.VISIBLE);
	}

}
