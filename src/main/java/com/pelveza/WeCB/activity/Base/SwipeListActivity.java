/*
 * Base for swipe-list screens, with the same theme, KillAllActivity registration and cached
 * application access as the other bases. It adds an onPresenterCreated hook, which onPreCreate
 * calls right after the framework's own pre-create step. The saved state passed to the hook is the
 * one handed to onPreCreate.
 */
package com.pelveza.WeCB.activity.Base;

import android.os.Bundle;
import android.view.MenuItem;

import com.fennotix.framework.mvp.impl.presenter.activity.SwipeListPresenterActivityBase;
import com.fennotix.framework.mvp.imvp.vu.ISwipeListVu;
import com.pelveza.WeCB.Manager.ThemeManager;
import com.pelveza.WeCB.bean.UserBean;
import com.pelveza.WeCB.module.WeCBApplication;
import com.pelveza.WeCB.util.KillAllActivity;

public abstract class SwipeListActivity<V extends ISwipeListVu> extends SwipeListPresenterActivityBase<V> {

    @Override
    public void onVuCreated() {
        KillAllActivity.addActivity(this);
    }

    @Override
    public void onPreCreate(Bundle savedInstanceState) {
        super.onPreCreate(savedInstanceState);
        // Called after super, so the subclass hook sees the state the framework prepared in its
        // pre-create step.
        onPresenterCreated(savedInstanceState);
    }

    /**
     * Runs before the views and data are set up, with the saved state (null on a fresh start).
     */
    public void onPresenterCreated(Bundle savedInstanceState) {
    }

    @Override
    protected void beforeSetContentView() {
        // Applies the theme before super so the layout inflates with it.
        ThemeManager.applyActivityTheme(this);
        super.beforeSetContentView();
    }
    WeCBApplication app;

     protected WeCBApplication getApp() {
        // Lazily caches the application object on the first call.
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
        // Pairs with the addActivity call in onVuCreated.
        KillAllActivity.removeActivity(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button calls finish but still falls through to super, and the result super
        // returns is what gets reported.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
