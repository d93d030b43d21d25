/*
 * Base activity for the app's presenter screens. It registers the screen on an event bus in
 * initViews and unregisters it in onDestroy. It keeps the logged-in user across recreation by
 * saving it in onSaveInstanceState and handing it back to the application in onPreCreate. It
 * applies the theme before init and tints the toolbar from the skin once the view is ready. A
 * touch-down outside the focused EditText hides the soft keyboard, and subclasses also get user,
 * toast, logging and delayed-dismiss helpers plus empty hooks to override.
 */
package com.pelveza.WeCB.activity.Base;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.fennotix.framework.mvp.imvp.vu.IBaseVu;
import com.fennotix.framework.mvp.impl.presenter.activity.PresentActivityBase;
import com.pelveza.WeCB.Manager.ThemeManager;
import com.pelveza.WeCB.bean.UserBean;
import com.pelveza.WeCB.module.WeCBApplication;
import com.pelveza.WeCB.skin.SkinManager;
import com.pelveza.WeCB.util.ActivityUtils;

public abstract class BasePresentActivity<V extends IBaseVu> extends PresentActivityBase<V> {

    /**
     * Filled on first use by getApp and reused afterwards.
     */
    WeCBApplication app;

    public int pageSize = 20;
    public String successMessage = "success";
    public String errorMessage = "error";
    /** The same page size and success event under the names the vu screens use. */
    public int PAGE_COUNT = pageSize;
    /**
     * Both fields copy their source once, when the object is built, so a later change to pageSize
     * or successMessage does not reach PAGE_COUNT or SUCCESS.
     */
    public String SUCCESS = successMessage;


    @Override
    public void initViews() {
        // A subclass that overrides initViews must call super, or the screen is never registered
        // and onDestroy's unregister has nothing to match.
        ActivityUtils.registerEventBus(this);
    }

    public WeCBApplication getApp() {
        // The cast assumes the manifest's application class is WeCBApplication.
        if (app == null) {
            app = (WeCBApplication) getApplication();
        }
        return app;
    }

    /**
     * 触屏事件：点击输入框以外区域时隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the first touch of a gesture is checked, so moves and lifts never close the
        // keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // Example: an EditText at left 10, top 100, 200 wide and 50 high spans x 10..210 and y
            // 100..150, so a tap at (50, 200) is outside and the keyboard closes.
            if (isTouchOutsideEditText(v, event)) {
                IBinder windowToken = v.getWindowToken();
                hideKeyboard(windowToken);
            }
        }
        // The event is passed on in every case, so the tap still reaches the view under it after
        // the keyboard hides.
        return super.dispatchTouchEvent(event);
    }


    /**
     * True only when the focused view is an EditText and the touch lies outside its window
     * rectangle; a null or non-EditText focus gives false.
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v != null && v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside.
            if (!(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom)) {
                return true;
            }
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        // A focused view not yet attached to a window has no token, and then nothing is hidden.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public UserBean getCurrentUser() {
        // getAppUser and getUserInfo below return this same value.
        return getApp().getLoginUser();
    }

    public UserBean getAppUser() {
        return getCurrentUser();
    }

    public UserBean getUserInfo() {
        return getCurrentUser();
    }

    /**
     * The presenter view of this screen (getPresenterClass).
     */
    public Object getFragment() {
        return getPresenter();
    }

    public ActionBarHelper getActionBarHelper() {
        return new ActionBarHelper(this);
    }

    /**
     * Dismisses the loading dialog after delayMillis.
     */
    public void dismissDialogDelay(long delayMillis) {
        // Posting to the decor view runs the dismissal on the UI thread once the delay has passed.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
            }
        }, delayMillis);
    }

    /**
     * Error log under this screen's class name.
     */
    public void e(String msg) {
        // The runtime subclass's simple name is the log tag, so each screen logs under its own
        // name.
        Log.e(getClass().getSimpleName(), msg);
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    /**
     * The toolbar's navigation (back) icon.
     */
    public void setActionBarIcon(int iconRes) {
        if (getToolbar() != null) {
            getToolbar().setNavigationIcon(iconRes);
        }
    }

    @Override
    public void onPreCreate(Bundle savedInstanceState) {
        // On a fresh start there is no bundle and the application's user is left as is.
        if (savedInstanceState != null) {
            if (savedInstanceState.getParcelable("user") != null) {
                // The user is put back before super.onPreCreate and onPresenterCreated, so later
                // setup sees the restored login.
                getApp().setUser((UserBean) savedInstanceState.getParcelable("user"));
            }
        }
        super.onPreCreate(savedInstanceState);
        onPresenterCreated(savedInstanceState);
    }

    /**
     * Runs before the views and data are set up, with the saved state (null on a fresh start).
     */
    public void onPresenterCreated(Bundle savedInstanceState) {
    }

    /**
     * Whether the toolbar shows the back arrow.
     */
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // This pairs with onPreCreate, which reads the same "user" key back.
        outState.putParcelable("user", getCurrentUser());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        ActivityUtils.unregisterEventBus(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home finishes the screen but still passes the item to super, whose result is
            // returned.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewReady() {
        if (getSupportActionBar() != null) {
            // Subclasses turn off the back arrow by returning false from isBackEnabled.
            getSupportActionBar().setDisplayHomeAsUpEnabled(isBackEnabled());
        }
        SkinManager skinManager = SkinManager.getInstance(this);
        if(skinManager!=null) {
            int colorid = skinManager.getResourceId("primaryColor","color");
            // A zero id means the skin has no primaryColor entry, and the toolbar keeps its theme
            // colour.
            if(colorid!=0) {
                int color = skinManager.getSkinColor(colorid);
                if(getToolbar() != null) {
                    getToolbar().setBackgroundColor(color);
                }
            }
        }
    }


    @Override
    protected void onPreInit() {
        // The theme is applied before the framework's own pre-init steps run.
        ThemeManager.applyTheme(this);
        super.onPreInit();
    }

    // 事件回调，子类按需重写
    public void onEventMainThread(Object event) {
    }

    public void onEvent(Object event){
    }

    public void onEventBackgroundThread(Object event) {
    }

    public void onEventAsync(Object event){
    }
}
