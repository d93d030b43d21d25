/*
 * Chrome client for WebPageView: JavaScript alerts appear as native dialogs, and load progress
 * drives the owner's progress bar.
 */
package com.pelveza.WeCB.activity.ui;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.pelveza.WeCB.util.LogUtils;

class WebPageChromeClient extends WebChromeClient {
	final WebPageView owner;

	WebPageChromeClient(WebPageView webPageView) {
		owner = webPageView;
	}

	@Override
	public boolean onJsAlert(WebView view, String url,
	                         String message, JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
		builder.setIcon(android.R.drawable.ic_dialog_alert).setMessage(message).setPositiveButton("", null);
		builder.create().show();
		// Confirming at once lets the page continue without waiting for the dialog to close.
		result.confirm();
		return true;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		LogUtils.logError("mWebChromeClient", "onProgressChanged newProgress = " + newProgress);
		// Raises small values so the bar never shows less than 5: progress 0 is drawn as 5, while
		// 42 stays 42.
		if (newProgress <= 5) {
			newProgress = 5;
		}
		owner.progressBar.setProgress(newProgress);

	}
}
