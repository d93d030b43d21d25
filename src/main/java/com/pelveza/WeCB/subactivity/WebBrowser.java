/*
 * Hosts pages from a fixed mobile site in a WebView, setting the session cookie before each load
 * that goes through loadUrl. initData builds the first URL from the UrlBean extra and sets the
 * toolbar title; for type 4 it also adds a date-range menu. mWebViewClient takes over every link.
 * Adapter URLs are parsed into a PrivilegeBean and either reload this screen or open a new
 * WebBrowser, tel: links open the dialer, and any other URL is loaded here. Picking a valid date
 * range rebuilds the query of the current URL and loads it again.
 */
package com.pelveza.WeCB.subactivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.fennotix.framework.util.StringUtil;
import com.pelveza.WeCB.Manager.PwdManager;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.BasePresentActivity;
import com.pelveza.WeCB.bean.PrivilegeBean;
import com.pelveza.WeCB.bean.UrlBean;
import com.pelveza.WeCB.subactivity.vu.WebVu;
import com.pelveza.WeCB.timePicker.showDialog;
import com.pelveza.WeCB.util.KillAllActivity;
import com.pelveza.WeCB.util.ToolBarUtil;
import com.sylerix.netEngine.framework.http.PalHttp;


import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WebBrowser extends BasePresentActivity<WebVu> {
	final class InJavaScriptLocalObj {
		public void showSource(String html) {
			html.indexOf("currentDate");
			html.indexOf("/title");
		}
	}

	UrlBean mBean;
	TextView mTitleView;
	
	boolean showMenu;
	String currentUrl = "";
	@Override
	protected int getContentViewId() {
		return R.layout.reportbrower;
	}
	
	@Override
	public void onVuCreated(){
	    super.onVuCreated();
		getVuInstance().setWeViewClient(mWebViewClient);
	}

	@Override
	protected void initData() {
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		setActionBarIcon(R.drawable.ic_chevron_left_white_36dp);
		mBean = getIntent().getParcelableExtra("UrlBean");
		// Requires the UrlBean extra; the page path from getView is appended to the fixed site
		// base.
		currentUrl = "http://mobile-site.example/" + mBean.getView();
		loadUrl(currentUrl);
		prepareToolBar(mBean.getType(), mBean.getTitle());
	}

	@Override
	public Class<WebVu> getVuClass() {
		return WebVu.class;
	}

	void prepareToolBar(String type, String title) {
		// A non-empty type must be numeric, because Integer.parseInt throws otherwise, and only
		// type 4 shows the date menu. invalidateOptionsMenu makes onCreateOptionsMenu run again
		// with the new flag.
		showMenu = !StringUtil.isEmpty(type) && Integer.parseInt(type) == 4;
		invalidateOptionsMenu();
		// The title view is added to the toolbar once; later calls change only its text.
		if (mTitleView == null) {
			mTitleView = ToolBarUtil.addToolbarTitle(getToolBar(), title);
		} else {
			mTitleView.setText(title);
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (showMenu) {
			getMenuInflater().inflate(R.menu.menu_time_picker, menu);
		} else {
			// Clearing leaves the menu empty when the page just loaded does not use the date
			// picker.
			menu.clear();
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
		} else if (item.getItemId() == R.id.action_time_picker) {
			timePicker = new showDialog(this, timePickerListener);
			timePicker.show();
		}
		return super.onOptionsItemSelected(item);
	}

	private static final String MANAGE_MODULE = "1";
	private static final String REPORT_MODULE = "0";
	private static final String PROFIX_URL = "http://adapter-host.example/n2hAdapter.do";
	WebViewClient mWebViewClient = new WebViewClient() {
		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			super.onReceivedSslError(view, handler, error);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			getVuInstance().showWebView();
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			getVuInstance().showProgressBar();
		}

		@Override
		public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
			return super.shouldOverrideKeyEvent(view, event);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (url.contains(PROFIX_URL)) {
				view.getUrl();
				// The link is URL-decoded before parsing, and mBean must be a PrivilegeBean or the
				// cast throws ClassCastException.
				PrivilegeBean bean = PrivilegeBean.parseUrlToBean(URLDecoder.decode(url), ((PrivilegeBean) mBean).getPrivilegeName(), "");
				String notifyType = bean.getNotifyType();
				String type = bean.getType();
				String title = bean.getTitle();
				String newUrl = "http://mobile-site.example/" + bean.getView();
				// A "common" link stays in this activity, updating the toolbar and loading the new
				// page. Any other notify type opens a new WebBrowser that carries the parsed bean.
				if (notifyType.equals("common")) {
					prepareToolBar(type, title);
					loadUrl(newUrl);
				} else {
					Intent intent = new Intent(WebBrowser.this, WebBrowser.class);
					intent.putExtra("moduleType", REPORT_MODULE);
					Bundle bundle = new Bundle();
					bundle.putParcelable("UrlBean", bean);
					intent.putExtras(bundle);
					WebBrowser.this.startActivity(intent);
				}
			} else {
				if (url.startsWith("tel:")) {
					Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
					dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					WebBrowser.this.startActivity(dialIntent);
				} else {
					loadUrl(url);
				}
			}
			// Returning true for every URL stops the WebView from loading links itself, so
			// in-place page loads pass through loadUrl and get the cookie.
			return true;
		}
	};
	showDialog timePicker;
	View.OnClickListener timePickerListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.btn_datetime_cancel:
					timePicker.dismiss();
				break;
				case R.id.btn_datetime_sure:
					String beginDate = timePicker.getBeginTime();
					String endDate = timePicker.getEndEndTime();
					// The range is checked before the dialog closes, so an invalid range leaves
					// the picker open and shows an error toast.
					if (compareDate(beginDate, endDate)) {
						timePicker.dismiss();
						String newUrl = setBeginAndEndData(beginDate, endDate);
						loadUrl(newUrl);
					} else {
						showToast(R.string.select_date_error);
					}
				break;
			}
		}
	};

	public void loadUrl(String url) {
		// The cookie must be in place before the request starts, for the URL as the page view
		// loads it (PalHttp.serverUrl). currentUrl is kept so that setBeginAndEndData can rebuild
		// the query from it.
		setSession(PalHttp.serverUrl(url));
		currentUrl = url;
		getVuInstance().loadUrl(currentUrl);
	}

	void setSession(String url) {
		if (!isCookieHost(url)) {
			return;
		}
		// The cookie is built from PwdManager.cookie as name=value; domain=d, and sync flushes the
		// cookie store before the WebView request starts.
		CookieSyncManager.createInstance(this);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		cookieManager.getCookie(url);
		String cookie = PwdManager.cookie.getName() + "=" + PwdManager.cookie.getValue() + "; domain=" + PwdManager.cookie.getDomain();
		cookieManager.setCookie(url, cookie);
		CookieSyncManager.getInstance().sync();
	}

	private boolean isCookieHost(String url) {
		if (url == null) {
			return false;
		}
		String domain = PwdManager.cookie.getDomain();
		// With no stored domain, only URLs under the fixed site base get the cookie.
		if (StringUtil.isEmpty(domain)) {
			return url.startsWith("http://mobile-site.example/");
		}
		String host = Uri.parse(url).getHost();
		if (host == null) {
			return false;
		}
		host = host.toLowerCase(Locale.US);
		domain = domain.toLowerCase(Locale.US);
		// The leading dot is dropped so the domain and its subdomains both match. With domain
		// .shop.example, hosts shop.example and m.shop.example match, but othershop.example does
		// not, because the suffix check includes the dot.
		if (domain.startsWith(".")) {
			domain = domain.substring(1);
		}
		return host.equals(domain) || host.endsWith("." + domain);
	}

	String setBeginAndEndData(String begin, String end) {
		if (currentUrl != null) {
			// Any existing query is discarded, not merged. For example, .../report?a=1 with begin
			// B and end E becomes .../report?queryTimeBegin=B&queryTimeEnd=E&t=<current millis>.
			int queryIndex = currentUrl.indexOf("?");
			if (queryIndex == -1) {
				String newUrl = currentUrl;
				newUrl = appendBeginDate(newUrl, begin);
				newUrl = appendEndDate(newUrl, end);
				newUrl = appendCurrentTimes(newUrl);
				return newUrl;
			} else {
				String newUrl = currentUrl.substring(0, queryIndex);
				newUrl = appendBeginDate(newUrl, begin);
				newUrl = appendEndDate(newUrl, end);
				newUrl = appendCurrentTimes(newUrl);
				return newUrl;
			}
		}
		// Returned only when currentUrl is null.
		return null;
	}

	String appendBeginDate(String url, String begin) {
		return url + "?queryTimeBegin=" + begin;
	}

	String appendEndDate(String url, String end) {
		return url + "&queryTimeEnd=" + end;
	}

	String appendCurrentTimes(String url) {
		// The current time in milliseconds makes each rebuilt URL differ from the previous one.
		return url + "&t=" + System.currentTimeMillis();
	}

	boolean compareDate(String start, String end) {

		// Both dates must be in yyyy-MM-dd form. Equal dates pass, and only an end strictly before
		// the start fails.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date startDate = dateFormat.parse(start);
			Date endDate = dateFormat.parse(end);
			if (endDate.before(startDate)) {
				return false;
			}
			return true;
		} catch (ParseException e) {
			Log.w("WeClickBeauty", "日期转换出错");
			e.printStackTrace();
		}
		// A string that cannot be parsed is logged, and the range is accepted anyway.
		return true;
	}
	
	  @Override
      public void onDetachedFromWindow() {
          super.onDetachedFromWindow();
          getVuInstance().detachWebView();
      }

	@Override
	protected void onDestroy() {
		KillAllActivity.removeActivity(this);
		super.onDestroy();
	}
}
