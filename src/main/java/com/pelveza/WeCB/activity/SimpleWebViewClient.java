/*
 * WebViewClient for SimpleWebActivity that switches its WebViewFragment presenter between a
 * progress state when a page starts and the web content when it finishes; key events, URL loading
 * and SSL errors keep WebView's default handling.
 */
package com.pelveza.WeCB.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelveza.WeCB.activity.ui.WebViewFragment;

class SimpleWebViewClient extends WebViewClient {
    final SimpleWebActivity activity;

    SimpleWebViewClient(SimpleWebActivity activity) {
        this.activity = activity;
    }

    /**
     * The presenter must be a WebViewFragment, or the cast throws ClassCastException.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        ((WebViewFragment) activity.getPresenter()).showWeb();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        ((WebViewFragment) activity.getPresenter()).showProgress();
    }

    /**
     * Returns what the superclass decides, so key events behave as with a plain WebViewClient.
     */
    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return super.shouldOverrideKeyEvent(view, event);
    }

    /**
     * Returns what the superclass decides, so navigation inside the WebView is not changed here.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * Calls only the superclass, so SSL errors get the default WebViewClient behaviour.
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }
}
