/*
 * In-app browser for server pages described by a UrlBean. initData builds the start URL from
 * ApiUrls.hostUrl plus the bean's view path, loads it, and sets the title and page type. Each load
 * first writes the login cookie for the URL into the WebView cookie store, then loads the URL with
 * the theme color added. Type 4 pages get a date-range menu whose picker reloads the current URL
 * with a begin/end query, and type 5 pages hide the toolbar. onBackPressed steps back through the
 * pages recorded by addHistory and ends at the start URL.
 */
package com.pelveza.WeCB.activity;

import android.net.Uri;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.fennotix.ui.util.ViewUtils;
import com.pelveza.WeCB.Manager.LoginManager;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.BaseWebActivity;
import com.pelveza.WeCB.activity.ui.WebPageView;
import com.pelveza.WeCB.bean.UrlBean;
import com.pelveza.WeCB.dialog.DateTimePickerDialog;
import com.pelveza.WeCB.transaction.ApiUrls;
import com.pelveza.WeCB.util.ActivityUtils;
import com.pelveza.WeCB.util.ToolbarUtils;
import com.sylerix.netEngine.framework.http.PalHttp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class WebBrowser extends BaseWebActivity implements View.OnClickListener {
  TextView titleView;

  /**
   * Read from the "UrlBean" extra. initData and onBackPressed both use it, so the extra is
   * required.
   */
  UrlBean urlBean;
  WebViewClient webClient = new WebBrowserViewClient(this);
  /**
   * The base for date queries: buildQueryUrl keeps its path and replaces its query. Only setUri
   * changes it, so a date-filtered load leaves it as it was.
   */
  Uri currentUri;

  @Override protected int getLayoutId() {
    return R.layout.web_brower;
  }

  @Override protected void initData() {
    getActionBarHelper().setHomeEnabled(false);
    urlBean = getIntent().getParcelableExtra("UrlBean");
    setUri(ApiUrls.hostUrl + urlBean.getView());
    loadUrl(currentUri.toString());
    setTitleAndType(urlBean.getType(), urlBean.getTitle());
  }

  /**
   * A null string becomes Uri.EMPTY, so currentUri is never null.
   */
  final void setUri(String string) {
    if (string != null) {
      currentUri = Uri.parse(string);
    } else {
      currentUri = Uri.EMPTY;
    }
  }

  /**
   * 追加获取主题色参数
   */
  private String appendColorParam(String url) {
    // Adds the primaryColor string as a "color" query parameter after any parameters already
    // present. For example, ?a=1 becomes ?a=1&color=…
    Uri.Builder builder = Uri.parse(url).buildUpon();
    builder.appendQueryParameter("color", getString(R.string.primaryColor));
    return builder.toString();
  }

  @Override public void initViews() {
    super.initViews();
    ((WebPageView) getFragment()).setWebViewClient(webClient);
  }

  boolean showMenu;

  void setTitleAndType(String urlType, String title) {
    // Reads the type from urlType. Integer.parseInt throws NumberFormatException
    // on a null or non-numeric type.
    // A page of another type drops the menu that an earlier type 4 page showed.
    showMenu = false;
    invalidateOptionsMenu();
    switch (Integer.parseInt(urlType)) {
      case 4://显示时间筛选菜单
        showMenu = true;
        invalidateOptionsMenu();
        break;
      case 5://隐藏标题栏，设置状态栏颜色
        // Nothing here makes the toolbar visible again, so it stays hidden for later pages.
        getToolbar().setVisibility(View.GONE);
        ((WebPageView) getFragment()).setStatusBarColor(ViewUtils.getThemeColor(this));
        break;
      default:
        break;
    }

    // The title view is created on the first call and reused on later ones, where only its text
    // changes.
    if (titleView == null) {
      titleView = ToolbarUtils.setToolbarTitle(getToolbar(), title);
    } else {
      titleView.setText(title);
    }
  }

  @Override public Class getPresenterClass() {
    return WebPageView.class;
  }

  DateTimePickerDialog timePicker;

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    if (showMenu) {
      getMenuInflater().inflate(R.menu.menu_time_picker, menu);
    } else {
      // Clearing removes the time-picker item once the page is no longer of type 4.
      menu.clear();
    }
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_time_picker) {
      // Each tap creates a new dialog. This activity is its click listener, so the dialog's cancel
      // and confirm buttons arrive in onClick.
      timePicker = new DateTimePickerDialog(this, this);
      timePicker.show();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_datetime_cancel:
        timePicker.dismiss();
        break;
      case R.id.btn_datetime_sure:
        String beginDate = timePicker.getStartDate();
        String endDate = timePicker.getEndDate();
        // Both dates must parse as yyyy-MM-dd, and the begin date must not be after the end date;
        // equal dates pass.
        if (isValidDateRange(beginDate, endDate)) {
          timePicker.dismiss();
          String url = buildQueryUrl(beginDate, endDate);
          // Loads the filtered URL without changing currentUri, so each later range query starts
          // again from the page's own URL.
          loadUrl(url);
        } else {
          showToast(R.string.select_date_error);
        }
        break;
    }
  }

  String buildQueryUrl(String start, String end) {
    // Example: for a path p with start S and end E, the old query is dropped and the result is
    // p?queryTimeBegin=S&queryTimeEnd=E&t=<current millis>. The t value makes each query URL
    // different, and loadUrl adds the color after it.
    Uri.Builder builder = currentUri.buildUpon();
    builder.clearQuery();
    builder.appendQueryParameter("queryTimeBegin", start).appendQueryParameter("queryTimeEnd", end);
    builder.appendQueryParameter("t", String.valueOf(System.currentTimeMillis()));
    return builder.toString();
  }

  boolean isValidDateRange(String beginTime, String endTime) {
    boolean isValid = false;
    // Only the date part is checked. A parse error is logged and gives false, which makes the
    // toast appear.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    try {
      Date beginDate = sdf.parse(beginTime);
      Date endDate = sdf.parse(endTime);
      if (beginDate.compareTo(endDate) <= 0) {
        isValid = true;
      }
    } catch (ParseException e) {
      Log.w("WeClickBeauty", "日期转换出错");
      e.printStackTrace();
    }
    return isValid;
  }

  /**
   * 加载网页
   * <P>加载前，先同步cookie
   *
   * @param url 网页地址
   */
  public void loadUrl(String url) {
    // Cookies are set for the URL (on the server that PalHttp.serverUrl names, as the page view
    // loads it) without the color parameter; the web view then loads the URL with it.
    syncCookies(PalHttp.serverUrl(url));
    String newUrl = appendColorParam(url);
    ((WebPageView) getFragment()).loadUrl(newUrl);
  }

  /**
   * 同步cookie
   *
   * @param url 网页地址
   */
  void syncCookies(String url) {
    CookieSyncManager.createInstance(this);
    CookieManager cookieManager = CookieManager.getInstance();
    cookieManager.setAcceptCookie(true);
    cookieManager.getCookie(url);
    // Built as name=value; domain=… from LoginManager.cookie, which has to be set before any page
    // loads.
    String token =
        LoginManager.cookie.getName() + "=" + LoginManager.cookie.getValue() + "; domain=" +
            LoginManager.cookie.getDomain();
    cookieManager.setCookie(url, token);
    // Flushes the cookie store so the cookie is in place before the page load that follows.
    CookieSyncManager.getInstance().sync();
  }

  /**
   * Pages opened inside this browser through openUrl, newest last; back steps through them.
   */
  final ArrayList<String> history = new ArrayList<String>();

  /**
   * Only this method adds to history; openUrl does not record the page it opens.
   */
  void addHistory(String url) {
    history.add(url);
  }

  /**
   * Title and type of a page opened inside this browser.
   */
  void setNotifyInfo(String type, String title) {
    setTitleAndType(type, title);
  }

  void openUrl(String url) {
    setUri(url);
    loadUrl(url);
  }

  @Override public void onBackPressed() {
    if (history.isEmpty()) {
      super.onBackPressed();
      return;
    }
    // Removes the newest entry, then opens the one before it, or the start URL when none is left.
    // Example: with history [A, B], back opens A, the next back opens the start URL, and a third
    // back leaves the screen.
    history.remove(history.size() - 1);
    openUrl(history.isEmpty() ? ApiUrls.hostUrl + urlBean.getView() : history.get(history.size() - 1));
  }

  @Override protected void onDestroy() {
    // Removes this activity through ActivityUtils before the base teardown runs.
    ActivityUtils.removeActivity(this);
    super.onDestroy();
  }

  @Override public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    ((WebPageView) getFragment()).destroyWebView();
  }
}
