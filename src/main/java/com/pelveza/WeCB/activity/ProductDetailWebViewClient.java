/*
 * Controls page loading in the product detail WebView. A URL containing the activity's
 * goToFxDetailPath is not loaded; instead, when a product is set, its id is passed as a string to
 * DistributionSingleProductActivity. While any page loads, the WebView is hidden and the progress
 * bar is shown, and onPageFinished swaps them back. SSL errors and key events go to the default
 * WebViewClient handling.
 */
package com.pelveza.WeCB.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelveza.WeCB.subactivity.DistributionSingleProductActivity;

class ProductDetailWebViewClient extends WebViewClient {
    final ProductDetailActivity2 activity;
    ProductDetailWebViewClient(ProductDetailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String s) {
        boolean result;
        // This is a plain substring match, so the path is caught anywhere in the URL. With no
        // product set, the load is still blocked and nothing is opened.
        if (s != null && s.contains(activity.goToFxDetailPath)) {
            if (activity.product != null) {
                Intent intent = new Intent(activity, DistributionSingleProductActivity.class);
                intent.putExtra("extra_str", String.valueOf(activity.product.getId()));
                activity.startActivity(intent);
            }
            result = true;
        } else {
            result = super.shouldOverrideUrlLoading(webView, s);
        }
        return result;
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        super.onPageStarted(webView, s, bitmap);
        webView.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        super.onPageFinished(webView, s);
        webView.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return super.shouldOverrideKeyEvent(view, event);
    }
}
