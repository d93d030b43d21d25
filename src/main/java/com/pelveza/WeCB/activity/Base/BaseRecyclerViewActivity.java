/*
 * Base for recycler-view screens: it applies the app theme before the layout is set and keeps each
 * instance in the KillAllActivity registry from view creation until onDestroy. It also gives
 * cached access to the application object and its logged-in user. The event hooks are empty, so
 * subclasses override only the ones they need.
 */
package com.pelveza.WeCB.activity.Base;

import android.view.MenuItem;

import com.fennotix.framework.mvp.impl.presenter.activity.RecyclerViewPresentActivity;
import com.fennotix.framework.mvp.imvp.vu.IRecycleViewVu;
import com.pelveza.WeCB.Manager.ThemeManager;
import com.pelveza.WeCB.bean.UserBean;
import com.pelveza.WeCB.module.WeCBApplication;
import com.pelveza.WeCB.util.KillAllActivity;

public abstract class BaseRecyclerViewActivity<V extends IRecycleViewVu> extends RecyclerViewPresentActivity<V> {

    @Override
    public void onVuCreated() {
        KillAllActivity.addActivity(this);
    }

    @Override
    protected void beforeSetContentView() {
        ThemeManager.applyActivityTheme(this);
        super.beforeSetContentView();
    }

    /**
     * Filled lazily by getApp and reused after the first call.
     */
    WeCBApplication app;

    protected WeCBApplication getApp() {
        // Casts getApplication once and caches it, so later calls skip the cast.
        return app == null ? (app = (WeCBApplication) getApplication()) : app;
    }

    protected UserBean getAppUser() {
        return getApp().getLoginUser();
    }

    /**
     * The presenter view of this screen (getPresenterClass).
     */
    public Object getFragment() {
        return getPresenter();
    }

    public ActionBarHelper getActionBarHelper() {
        // Builds a new helper on every call and keeps no reference to it.
        return new ActionBarHelper(this);
    }

    public void showToast(int resId) {
        showToast(getString(resId));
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
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) button is consumed here by returning true, so super never sees it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in onVuCreated before the framework's own teardown runs.
        KillAllActivity.removeActivity(this);
        super.onDestroy();
    }
}
