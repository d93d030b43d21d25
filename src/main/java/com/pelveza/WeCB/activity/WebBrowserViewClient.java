/*
 * Routes every link clicked in WebBrowser through its own logic instead of letting WebView
 * navigate. Links to the adapter endpoint are decoded into a PrivilegeBean, which either opens its
 * view in the same browser or starts a new WebBrowser. Phone links open the dialer, and all other
 * URLs go to browser.openUrl. Page start and finish switch the WebPageView presenter's progress
 * indicator.
 */
package com.pelveza.WeCB.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelveza.WeCB.activity.ui.WebPageView;
import com.pelveza.WeCB.bean.PrivilegeBean;
import com.pelveza.WeCB.transaction.ApiUrls;

import java.net.URLDecoder;

class WebBrowserViewClient extends WebViewClient {
    final WebBrowser browser;

    WebBrowserViewClient(WebBrowser browser) {
        this.browser = browser;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        ((WebPageView) browser.getPresenter()).hideProgress();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        ((WebPageView) browser.getPresenter()).showProgress();
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return super.shouldOverrideKeyEvent(view, event);
    }

    /**
     * Always returns true, so the WebView never loads a URL by itself; all loading goes through
     * the branches below.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if(url.contains("http://app.example/n2hAdapter.do")){
            view.getUrl();
            // The URL is decoded before parsing, so that encoded query values are readable by
            // parseUrlToBean.
            String decodeURL = URLDecoder.decode(url);
            // The current urlBean must be a PrivilegeBean, whose privilege name is carried over
            // into the new bean.
            PrivilegeBean privilegeBean= PrivilegeBean.parseUrlToBean(decodeURL,((PrivilegeBean)browser.urlBean).getPrivilegeName(),"");
            String notifyType= privilegeBean.getNotifyType();
            String notify= privilegeBean.getType();
            String title= privilegeBean.getTitle();
            String viewUrl= ApiUrls.hostUrl+privilegeBean.getView();
            // For "common" the view URL is pushed onto the browser's history and loaded in place;
            // any other notify type opens a new WebBrowser with the bean in the "UrlBean" extra.
            if(notifyType.equals("common")){
                browser.addHistory(viewUrl);
                browser.setNotifyInfo(notify,title);
                browser.openUrl(viewUrl);
            }else{
                Intent intent=new Intent(browser,WebBrowser.class);
                Bundle bundle=new Bundle();
                bundle.putParcelable("UrlBean",privilegeBean);
                intent.putExtras(bundle);
                browser.startActivity(intent);
            }
        }else if(url.startsWith("tel:")){
            // FLAG_ACTIVITY_NEW_TASK starts the dialer as a separate task.
            Intent intent =new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            browser.startActivity(intent);
        }else{
            browser.openUrl(url);
        }
        return true;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }
}
