/*
 * Shows a page's JavaScript alert as a native dialog with the alert icon and the alert's message,
 * and confirms the alert at once.
 */
package com.pelveza.WeCB.activity.ui;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebAlertChromeClient extends WebChromeClient {

    private final WebViewFragment owner;

    public WebAlertChromeClient(WebViewFragment webViewFragment) {
        owner = webViewFragment;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setIcon(android.R.drawable.ic_dialog_alert)
                .setMessage(message)
                .setPositiveButton("", null);
        builder.create().show();
        // Confirming right after show lets the page's alert call return while the dialog is still
        // open.
        result.confirm();
        // Returning true tells the WebView that the alert is handled, so it shows no dialog of its
        // own.
        return true;
    }
}
