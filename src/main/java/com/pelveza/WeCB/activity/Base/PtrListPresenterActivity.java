/*
 * Gives pull-to-refresh list screens the same setup as the recycler-view base: it applies the
 * theme, registers with KillAllActivity and caches the application object. These screens also act
 * as their own adapter-view presenter.
 */
package com.pelveza.WeCB.activity.Base;

import android.widget.BaseAdapter;

import com.fennotix.framework.mvp.impl.presenter.activity.ListPresenterActivityBase;
import com.fennotix.framework.mvp.impl.vu.PtrListVuImpl;
import com.fennotix.framework.mvp.imvp.presenter.IAdapterViewPresenter;
import com.pelveza.WeCB.Manager.ThemeManager;
import com.pelveza.WeCB.bean.UserBean;
import com.pelveza.WeCB.module.WeCBApplication;
import com.pelveza.WeCB.util.KillAllActivity;

public abstract class PtrListPresenterActivity<V extends PtrListVuImpl> extends ListPresenterActivityBase<V>
        implements IAdapterViewPresenter<V> {

    /**
     * Public mutable status strings that subclasses can read or change.
     */
    public String SUCCESS = "success";
    public String ERROR = "error";
    /**
     * Not assigned in this class, so whoever uses it must set it first.
     */
    BaseAdapter mAdapter;

    @Override
    public void onVuCreated() {
        KillAllActivity.addActivity(this);
    }

    @Override
    protected void beforeSetContentView() {
        // The theme is applied before super so it is already in effect when the content view
        // inflates.
        ThemeManager.applyActivityTheme(this);
        super.beforeSetContentView();
    }

    WeCBApplication app;

    protected WeCBApplication getApp() {
        // Lazily caches the cast application object on the first call.
        return app == null ? (app = (WeCBApplication) getApplication()) : app;
    }

    protected UserBean getAppUser() {
        return getApp().getLoginUser();
    }

    public void onEvent(Object event) {

    }

    public void onEventMainThread(Object event) {

    }

    public void onEventBackgroundThread(Object event) {

    }

    public void onEventAsync(Object event) {

    }


    @Override
    protected void onDestroy() {
        // Removes this screen from the registry it joined in onVuCreated, before super tears it
        // down.
        KillAllActivity.removeActivity(this);
        super.onDestroy();
    }
}
