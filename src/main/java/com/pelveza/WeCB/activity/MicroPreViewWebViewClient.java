package com.pelveza.WeCB.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps shop-preview links inside the WebView and swaps the progress bar with it while a page
 * loads.
 */
class MicroPreViewWebViewClient extends WebViewClient {
    final MicroPreViewActivity activity;

    MicroPreViewWebViewClient(MicroPreViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        activity.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        webView.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        webView.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);
    }
}
