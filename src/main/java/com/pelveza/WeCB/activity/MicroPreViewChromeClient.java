/*
 * Shows JavaScript alert() calls from the micro preview page as a native dialog with the alert
 * icon and the script's message. The alert is confirmed at once, so the page's script carries on
 * without waiting for the dialog to close.
 */
package com.pelveza.WeCB.activity;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class MicroPreViewChromeClient extends WebChromeClient {
    final MicroPreViewActivity activity;
    MicroPreViewChromeClient(MicroPreViewActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        AlertDialog.Builder builder = new AlertDialog.Builder(webView.getContext());
        builder.setIcon(android.R.drawable.ic_dialog_alert).setMessage(message).setPositiveButton("", null);
        builder.create().show();
        jsResult.confirm();
        // Returning true tells the WebView that this client handled the alert, so the WebView
        // shows no dialog of its own.
        return true;
    };
}
