/*
 * Shows a product's detail page in a WebView. bindEvents reads the product from the intent and,
 * when it and the user's shop id are present, builds the detail URL with both ids and loads it.
 * Each load goes through PalHttp.serverUrl and first copies the login cookie from LoginManager
 * into the WebView cookie store. Back walks the page history before closing the screen.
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
import com.pelveza.WeCB.bean.TransProduct;
import com.pelveza.WeCB.transaction.ApiUrls;
import com.pelveza.WeCB.util.TextChecks;
import com.pelveza.WeCB.util.ToolbarUtils;
import com.sylerix.netEngine.framework.http.PalHttp;

public class ProductDetailActivity2 extends BasePresentActivity {
    public static String PRODUCT_EXTRA = "product";
    /**
     * An alias of the same extra key.
     */
    public static String EXTRA_DATA = PRODUCT_EXTRA;
    WebView webView;
    ProgressBar progressBar;
    String currentUrl = "";
    TransProduct product;
    /**
     * Base of the detail URL; the product id and shop id are added as query parameters.
     */
    public String detailUrl = ApiUrls.webBaseUrl + "/distribution/productDetail";
    public String goToFxDetailPath = "distribution/goToFxDetail";

    WebViewClient webViewClient = new ProductDetailWebViewClient(this);
    private WebChromeClient webChromeClient = new ProductDetailChromeClient(this);

    private void initWebView() {
        // Must run before loadUrl, which does nothing while webView is null.
        webView = (WebView) findViewById(R.id.webview_icb);
        webView.getSettings().setUseWideViewPort(true);

        webView.getSettings().setLoadWithOverviewMode(true);
        // No cache is used, so each load fetches the page again.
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
     * 拼接productId,shopId
     */
    private String buildDetailUrl(String url, String productId, String shopId) {
        // Example: product id 7 and shop id 42 give detailUrl followed by ?id=7&pid=42.
        return url + "?id=" + productId + "" + "&pid=" + shopId;
    }

    @Override
    public void initViews() {
        super.initViews();
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ToolbarUtils.setToolbarTitle(getToolbar(), R.string.product_detail);
    }


    public void loadUrl(String url) {
        // currentUrl stores the URL after PalHttp.serverUrl, not the one passed in.
        if (webView != null) {
            url = PalHttp.serverUrl(url);
            //加载url时同步cookie
            syncCookies(url);
            this.currentUrl = url;
            webView.loadUrl(url);
        }
    }

    /**
     * 将登录cookie同步到WebView
     */
    void syncCookies(String url) {
        // createInstance must come before CookieSyncManager.getInstance below.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.getCookie(url);
        // With no stored cookie, only accept and sync run.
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
        // Tears the WebView down on detach, after its history and child views are cleared.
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
        // The WebView is set up first here, so loadUrl below has a view to load into.
        initWebView();
        currentUrl = detailUrl;
        // The product is read only when the intent carries extras.
        if (getIntent().getExtras() != null) {
            product = getIntent().getParcelableExtra(PRODUCT_EXTRA);
        }
        // When the product or the shop id is missing, nothing is loaded and currentUrl stays
        // detailUrl.
        if (product != null) {
            if (!TextChecks.isEmpty(getCurrentUser().getKmshopid())) {
                // The product id is turned into a string by appending an empty string.
                currentUrl = buildDetailUrl(detailUrl, product.getId() + "", getCurrentUser().getKmshopid());
                loadUrl(currentUrl);
            }
        }
        Log.e("产品详情", currentUrl);
    }
}
