/*
 * Shows the shop preview page in a WebView. bindEvents builds the preview URL, adding the current
 * user's shop id when there is one, then sets up the WebView and loads it. Before each load the
 * URL goes through PalHttp.serverUrl, and the login cookie in LoginManager is copied into the
 * WebView cookie store. Back walks the page history first and closes the screen when none is left.
 */
package com.pelveza.WeCB.activity;

import android.util.Log;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.umeng.analytics.MobclickAgent;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.Manager.LoginManager;
import com.pelveza.WeCB.activity.Base.BasePresentActivity;
import com.pelveza.WeCB.activity.ui.ProductPageFragment;
import com.pelveza.WeCB.transaction.ApiUrls;
import com.pelveza.WeCB.util.TextChecks;
import com.pelveza.WeCB.util.ToolbarUtils;
import com.sylerix.netEngine.framework.http.PalHttp;

public class MicroPreViewActivity extends BasePresentActivity {
    /**
     * Already contains a query, so the shop id is added with an ampersand.
     */
    static String PREVIEW_URL = ApiUrls.webBaseUrl + "/distribution/shopIndex?preview=1";
    WebView webView;
    ProgressBar progressBar;
    /**
     * bindEvents stores the built URL here, then loadUrl replaces it with the URL after
     * PalHttp.serverUrl.
     */
    String currentUrl = "";

    WebViewClient webViewClient = new MicroPreViewWebViewClient(this);
    private WebChromeClient webChromeClient = new MicroPreViewChromeClient(this);

    /**
     * Must run before loadUrl, which does nothing while webView is null.
     */
    private void initWebView() {
        webView = (WebView) findViewById(R.id.webview_icb);
        webView.getSettings().setUseWideViewPort(true);

        webView.getSettings().setLoadWithOverviewMode(true);
        // No cache is used, so every load goes to the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //支持可以缩放  
        webView.getSettings().setSupportZoom(true);
        //开启DOM storage API 功能  
        webView.getSettings().setDomStorageEnabled(true);
        //Web页面中是否允许执行JavaScript，默认为false  
        webView.getSettings().setJavaScriptEnabled(true);

        // plugin  
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);

        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
    }

    /**
     * 拼接shopId
     */
    private String appendShopId(String url, String shopId) {
        // Example: shop id 42 gives PREVIEW_URL followed by &pid=42.
        return url + "" + "&pid=" + shopId;
    }

    @Override
    public void initViews() {
        super.initViews();
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ToolbarUtils.setToolbarTitle(getToolbar(), R.string.micro_mart);
    }

    public void loadUrl(String url) {
        if (webView != null) {
            url = PalHttp.serverUrl(url);
            //加载url时同步cookie
            syncCookies(url);
            this.currentUrl = url;
            webView.loadUrl(url);
        }
    }

    void syncCookies(String url) {
        // createInstance must come before CookieSyncManager.getInstance further down.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.getCookie(url);
        // The value carries the name, value and domain of the stored cookie; with no stored cookie
        // only accept and sync run.
        if (LoginManager.cookie != null) {
            String value = LoginManager.cookie.getName() + "=" + LoginManager.cookie.getValue() + "; domain=" + LoginManager.cookie.getDomain();
            Log.d("----nma cookie-----", LoginManager.cookie.getName() + "; domain=" + LoginManager.cookie.getDomain());
            cookieManager.setCookie(url, value);
        }
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public Class getPresenterClass() {
        return ProductPageFragment.class;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The WebView is destroyed when the window detaches.
        if (webView != null) {
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back returns to the previous web page while there is one, otherwise the screen is
            // closed.
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The analytics pause and resume calls are paired with onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.icb_web;
    }

    @Override
    protected void bindEvents() {
        // Without a shop id the preview URL is loaded as it is.
        currentUrl = PREVIEW_URL;
        if (!TextChecks.isEmpty(getCurrentUser().getKmshopid())) {
            currentUrl = appendShopId(PREVIEW_URL, getCurrentUser().getKmshopid());
        }
        Log.e("微商城", currentUrl);
        initWebView();
        loadUrl(currentUrl);
    }
}
