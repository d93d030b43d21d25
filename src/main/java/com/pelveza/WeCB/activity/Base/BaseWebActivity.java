/*
 * Base for screens whose presenter is a BaseWebView. During initViews it always adds a
 * NativeAction bridge, then each extra bridge a subclass returns from getWebInterfaces, each under
 * its own interface name. On destroy it removes the JavaScript interface named after NativeAction
 * before the base teardown.
 */
package com.pelveza.WeCB.activity.Base;

import android.webkit.WebView;

import com.pelveza.WeCB.activity.ui.BaseWebView;
import com.pelveza.WeCB.support.web.BaseWebAction;
import com.pelveza.WeCB.support.web.NativeAction;

import java.util.List;

public abstract class BaseWebActivity extends BasePresentActivity {

    @Override
    public void initViews() {
        // super runs first so the event-bus registration in the base class still happens.
        super.initViews();
        // add NativeAction by default
        BaseWebAction nativeAction = new NativeAction(this);
        List<BaseWebAction> nativeActionList = getWebInterfaces();
        ((BaseWebView) getPresenter()).addJsBridge(nativeAction, nativeAction.getInterfaceName());
        if (nativeActionList != null && !nativeActionList.isEmpty()) {
            for (BaseWebAction item : nativeActionList) {
                ((BaseWebView) getPresenter()).addJsBridge(item, item.getInterfaceName());
            }
        }
    }

    protected WebView getWebView() {
        return ((BaseWebView) getPresenter()).getWebView();
    }

    protected List<BaseWebAction> getWebInterfaces() {
        // Override to add more bridges; null or an empty list adds only NativeAction.
        return null;
    }

    @Override
    protected void onDestroy() {
        getWebView().removeJavascriptInterface(NativeAction.class.getSimpleName());
        super.onDestroy();
    }
}
