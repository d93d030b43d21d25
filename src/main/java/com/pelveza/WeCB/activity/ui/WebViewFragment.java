/*
 * Hosts a WebView together with a progress bar. onViewReady sets the web view up for wide,
 * zoomable, uncached pages with JavaScript and plugins on, and installs WebAlertChromeClient for
 * alerts. loadUrl loads the address that PalHttp.serverUrl returns for the given url. showWeb and
 * showProgress switch which of the two views is visible, and destroyWebView tears the web view
 * down.
 */
package com.pelveza.WeCB.activity.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.pelveza.WeCB.R;
import com.sylerix.netEngine.framework.http.PalHttp;

public class WebViewFragment extends BaseWebView {

    WebView webView;
    ProgressBar progressBar;

    /**
     * Created together with the fragment, before the web view exists; onViewReady installs it.
     */
    private WebChromeClient chromeClient = new WebAlertChromeClient(this);

    public void setWebViewClient(WebViewClient client) {
        webView.setWebViewClient(client);
    }

    public void loadUrl(String url) {
        // The page loaded is whatever PalHttp.serverUrl returns for url, not necessarily url
        // itself.
        webView.loadUrl(PalHttp.serverUrl(url));
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        // Found in this view's layout (the activity's getLayoutId), which must provide R.id.webView
        // and R.id.progressBar; the activity's content is not set yet at this point.
        webView = (WebView) findView(R.id.webView);
        // A wide viewport combined with overview mode lays the page out at the width it declares
        // and zooms out to fit the screen.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // Pages are always fetched from the network, and the cache is not used.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setJavaScriptEnabled(true);
        //支持插件
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.setWebChromeClient(chromeClient);
        progressBar = (ProgressBar) findView(R.id.progressBar);
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    public void destroyWebView() {
        // Does nothing if onViewReady never ran. After destroy the web view must not be used
        // again.
        if (webView != null) {
            // History and child views are cleared before destroy, since the destroyed web view
            // takes no further calls.
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
        }
    }


    /**
     * showWeb and showProgress make exactly one of the web view and the progress bar visible.
     */
    public void showWeb() {
        webView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    public void showProgress() {
        webView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }
}
