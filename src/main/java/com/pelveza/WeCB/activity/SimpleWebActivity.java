/*
 * Shows one web page in a WebViewFragment. initData reads the title and url extras under TITLE_KEY
 * and URL_KEY, sets the toolbar title, loads the url and installs a SimpleWebViewClient. When the
 * window detaches, the fragment's web view is destroyed.
 */
package com.pelveza.WeCB.activity;

import android.webkit.WebViewClient;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.BaseWebActivity;
import com.pelveza.WeCB.activity.ui.WebViewFragment;
import com.pelveza.WeCB.util.ToolbarUtils;

public class SimpleWebActivity extends BaseWebActivity {
  /**
   * Callers put the page address and its title under these keys. Both fields are public and not
   * final.
   */
  public static String URL_KEY = "url";
  public static String TITLE_KEY = "title";

  @Override protected int getLayoutId() {
    return R.layout.activity_web;
  }

  @Override protected void initData() {
    String title = getIntent().getStringExtra(TITLE_KEY);
    ToolbarUtils.setToolbarTitle(getToolbar(), title);
    String url = getIntent().getStringExtra(URL_KEY);
    ((WebViewFragment) getFragment()).loadUrl(url);
    ((WebViewFragment) getFragment()).setWebViewClient(webViewClient);
    getActionBarHelper().setHomeEnabled(false);
  }

  /**
   * Empty override, so the base initViews is not run for this screen.
   */
  @Override public void initViews() {
  }

  WebViewClient webViewClient = new SimpleWebViewClient(this);

  @Override public Class getPresenterClass() {
    return WebViewFragment.class;
  }

  @Override public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    ((WebViewFragment) getFragment()).destroyWebView();
  }
}
