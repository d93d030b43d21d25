/*
 * Fills the WebView and progress bar fields once the view is created and turns on JavaScript, DOM
 * storage and a wide viewport shown in overview mode. The presenter then sets a WebViewClient,
 * loads a server-relative URL and swaps between the bar and the page. Both fields stay null until
 * onViewCreate runs, so every other method depends on it having run first.
 */
package com.pelveza.WeCB.subactivity.vu;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.fennotix.framework.mvp.impl.vu.BaseVuImpl;
import com.pelveza.WeCB.R;
import com.sylerix.netEngine.framework.http.PalHttp;

/**
 * Web page: a WebView and the progress bar shown in its place while a page loads.
 */
public class WebVu extends BaseVuImpl {
	WebView webView;
	ProgressBar progressBar;

	@Override
	protected void onViewCreate() {
		webView = (WebView) findViewById(R.id.webview_icb);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		// A wide viewport together with overview mode makes the page fit the screen width at
		// first.
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
	}

	public void setWeViewClient(WebViewClient client) {
		webView.setWebViewClient(client);
	}

	public void loadUrl(String url) {
		webView.loadUrl(PalHttp.serverUrl(url));
	}

	public void showProgressBar() {
		// GONE rather than INVISIBLE, so the progress bar takes the WebView's space in the layout.
		webView.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
	}

	public void showWebView() {
		webView.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
	}

	/**
	 * Takes the WebView out of the layout and frees it.
	 */
	public void detachWebView() {
		((ViewGroup) webView.getParent()).removeView(webView);
		webView.removeAllViews();
		// Destroy comes last, after the view leaves its parent; after it the WebView must not be
		// loaded or shown again.
		webView.destroy();
	}
}
