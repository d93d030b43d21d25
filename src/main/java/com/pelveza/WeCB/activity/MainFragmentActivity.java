/*
 * Hosts the main tab screen: five fragments share one container and a radio group chooses which
 * one is shown, with the toolbar title following the tab. onCreate applies the theme, wires the
 * tabs, loads the saved skin and then runs restoreState. That either adds fresh fragments or
 * restores the user, checked tab and flags from the bundle. It then logs in from the cached login
 * or opens LoginActivity, sends a version check, registers a receiver and binds
 * ClickBeautyService. Logout and re-login arrive through onNewIntent, and onDestroy undoes what
 * restoreState set up.
 */
package com.pelveza.WeCB.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.igexin.sdk.PushManager;
import com.fennotix.framework.mvp.impl.presenter.activity.BaseActivity;
import com.fennotix.framework.view.LoadingDialog;
import com.fennotix.image.AsyncImageBufferLoader;
import com.fennotix.image.NativeImageLoader;
import com.fennotix.ui.dialog.UpdateDialog;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.Manager.LoginManager;
import com.pelveza.WeCB.Manager.ThemeManager;
import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.bean.LoginCache;
import com.pelveza.WeCB.bean.UpdateConfig;
import com.pelveza.WeCB.bean.UserBean;
import com.pelveza.WeCB.bean.WindowAlertMessage;
import com.pelveza.WeCB.fragment.ManagerFragment;
import com.pelveza.WeCB.fragment.MicroMartFragment;
import com.pelveza.WeCB.fragment.MyselfFragment;
import com.pelveza.WeCB.fragment.HomeUiFragment;
import com.pelveza.WeCB.fragment.ReportFragment;
import com.pelveza.WeCB.module.ClickBeautyService;
import com.pelveza.WeCB.module.IMService;
import com.pelveza.WeCB.module.LocalBinder;
import com.pelveza.WeCB.module.ThemeListener;
import com.pelveza.WeCB.module.WeCBApplication;
import com.pelveza.WeCB.skin.SkinManager;
import com.pelveza.WeCB.skin.SkinPreferences;
import com.pelveza.WeCB.skin.SkinSettings;
import com.pelveza.WeCB.util.AppUtils;
import com.pelveza.WeCB.util.FilePaths;
import com.pelveza.WeCB.util.ImageLoaderHelper;
import com.pelveza.WeCB.util.LogUtils;
import com.pelveza.WeCB.util.ToolbarUtils;

/**
 * MainFragmentActivity是主activity，所有的navigationViews的fragment都加载到这个Activity中。
 */
public class MainFragmentActivity extends BaseActivity implements
        ThemeListener {

    /**
     * The report button can be removed and later re-inserted at index 1, so look buttons up
     * through this group rather than relying on the fields below.
     */
    private RadioGroup mainRadioGroup;

    /**
     * Bound once in initTabViews; reportRadioButton still points at the original view after
     * removeReportTab takes it out of the group.
     */
    RadioButton homeRadioButton, reportRadioButton, manageRadioButton, myselfRadioButton, istoreRadioButton;

    LoadingDialog loadingDialog;
    /**
     * Read in onStart: when true, LoginActivity is opened there and the flag is reset, so the
     * login screen waits until the activity is started.
     */
    boolean pendingLogin;
    boolean isStarted;
    /**
     * Time in milliseconds of the last back press that showed the exit toast.
     */
    long lastBackPressTime;

	/**
	 * When true, onDestroy launches a new MainFragmentActivity before finishing.
	 */
	boolean shouldRestartMain;
    /**
     * Set once Loading or LoginActivity has been launched, so later calls don't show the loading
     * screen again; it is saved and restored with the instance state.
     */
    boolean isLoadingShown;

    /**
     * unbindClickBeautyService unbinds only when this is non-null.
     */
    LocalBinder userService;
    ClickBeautyService clickBeautyService;

    ServiceConnection serviceConnection = new MainServiceConnection(this);
    /**
     * Registered for tags 239 and -1 in restoreState, which are the tags of the version-check and
     * login requests; removed from ApiRequester in onDestroy.
     */
    ResponseDispatcher resultCallback = new MainRequestCallback(this);

    /**
     * Unregistered in onDestroy, which throws IllegalArgumentException if registerLoginReceiver
     * never ran.
     */
    BroadcastReceiver loginReceiver = new LoginReceiver(this);

    final void initPush() {
        PushManager.getInstance().initialize(getApplicationContext());
    }

    private void initTabViews() {
        mainRadioGroup = (RadioGroup) findViewById(R.id.RG_mainPage);
        // The listener is set before restoreState checks a button, so that first setChecked
        // already reaches it.
        mainRadioGroup.setOnCheckedChangeListener(new MainTabCheckedListener(this));
        homeRadioButton = (RadioButton) findViewById(R.id.rb_home);
        reportRadioButton = (RadioButton) findViewById(R.id.rb_report);
        istoreRadioButton = (RadioButton) findViewById(R.id.rb_istore);
        manageRadioButton = (RadioButton) findViewById(R.id.rb_manage);
        myselfRadioButton = (RadioButton) findViewById(R.id.rb_myself);
    }

    private void loadShopInfo() {
        SkinSettings settings = SkinPreferences.loadSettings(this);
        // Loads the skin package and dex path stored in preferences; ThemeChangeListener receives
        // the result.
        SkinManager.getInstance(MainFragmentActivity.this).loadSkin(settings.getPackageName(), settings.getSkinDexPath(), new ThemeChangeListener(this));
    }

    /**
     * With a usable cache this starts Loading only on the first call and logs in with the stored
     * mobile and password. Example: first launch gives Loading plus a request, and a recreated
     * instance with the flag restored sends only the request.
     */
    private void autoLogin() {
        LoginCache cache = LoginManager.getLoginCache(MainFragmentActivity.this);
        if (cache.available()) {
            if (!isLoadingShown) {
                Intent intent = new Intent(this, Loading.class);
                startActivity(intent);
            }
            loginWith(cache.getMobile(), cache.getPwd());
            isLoadingShown = true;
        } else
            openLoginActivity(true);
    }

    /**
     * The tags must match those in setupFragments; an id not listed here leaves the screen
     * unchanged.
     */
    void switchTab(int id) {
        switch (id) {
            case R.id.rb_home:
                showFragmentByTag("HomeUiFragment");
                setTitle(getString(R.string.cb));
                break;
            case R.id.rb_report:
                showFragmentByTag("ReportUiFragment");
                setTitle(getString(R.string.report));
                break;
            case R.id.rb_istore:
                showFragmentByTag("MicroMartFragment");
                setTitle(getString(R.string.micro_mart));
                break;
            case R.id.rb_manage:
                showFragmentByTag("ManagerUiFragment");
                setTitle(getString(R.string.manage));
                break;
            case R.id.rb_myself:
                showFragmentByTag("MyselfUiFragment");
                setTitle(getString(R.string.me));
                break;
        }
    }

    private void restoreState(Bundle savedInstanceState) {

        // The image helper is initialised twice, with the image cache dir and then the temp dir.
        ImageLoaderHelper.init(FilePaths.getImageCacheDir(this));
        ImageLoaderHelper.init(FilePaths.getTempDir());

        resultCallback.register(Integer.valueOf(239));
        resultCallback.register(Integer.valueOf(-1));

        // On a fresh start the fragments are added and home is checked. On recreation the fragment
        // manager restores the fragments itself, and adding them again would duplicate them.
        if (savedInstanceState == null) {
            setupFragments();
            homeRadioButton.setChecked(true);
        } else {
            getApp().ready = savedInstanceState.getBoolean("isAlertWindowShow");
            isLoadingShown = savedInstanceState.getBoolean
                    ("isLoadingShown");
            WindowAlertMessage.Share info = savedInstanceState.getParcelable("shareInfo");
            getApp().setShareMessage(info);
            // getCheckedRadioButtonId saved -1 when nothing was checked, and findViewById then
            // returns null, hence the check.
            int checkedId = savedInstanceState.getInt("checked_id");
            RadioButton v = (RadioButton) mainRadioGroup.findViewById(checkedId);
            if (v != null) {
                v.setChecked(true);
            }
            final UserBean u = savedInstanceState.getParcelable("user");
            if (u != null) {
                getApp().setUser(u);
                // Members don't get the report tab.
                if (u.isMember()) {
                    removeReportTab();
                }
            }
        }
        // Runs on both paths, so a recreated activity logs in again.
        autoLogin();
        getApp().setOnline(true);
        loadUserInfo();
        registerLoginReceiver();
        bindClickBeautyService();
        ClickBeautyService.startFetch(this);
    }

    /**
     * Writes into the toolbar's tv_title, creating it through ToolbarUtils when it is absent;
     * without a toolbar nothing happens.
     */
    private void setTitle(String title) {
        if(getToolbar() != null){
            TextView tvTitle = ((TextView) getToolbar().findViewById(R.id.tv_title));
            if(tvTitle == null){
                tvTitle = ToolbarUtils.setToolbarTitle(getToolbar(), title);
            }
            tvTitle.setText(title);
        }
    }


    void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Asks the service to stop location work by sending it a start command with a stop action,
     * rather than stopping the service.
     */
    void stopLocationService() {
        Intent intent = new Intent(this, ClickBeautyService.class);
        intent.setAction("action..stopLocation");
        startService(intent);
    }

    /**
     * True only when both the fragment and its button exist.
     */
    boolean hasReportTab() {
        Fragment f = getSupportFragmentManager().findFragmentByTag("ReportUiFragment");
        View v = mainRadioGroup.findViewById(R.id.rb_report);
        if (f != null && v != null)
            return true;
        else
            return false;
    }

    /**
     * Each half is removed independently, so a partly removed tab is cleaned up too.
     */
    void removeReportTab() {
        RadioButton v = (RadioButton) mainRadioGroup.findViewById(R.id.rb_report);
        if (v != null)
            mainRadioGroup.removeView(v);
        Fragment f = getSupportFragmentManager().findFragmentByTag("ReportUiFragment");
        if (f != null)
            getSupportFragmentManager().beginTransaction().remove(f).commit();
    }

    void addReportTab() {
        ReportFragment f = ReportFragment.newInstance(true);
        // Added hidden, so the visible tab doesn't change until the button is checked.
        getSupportFragmentManager().beginTransaction().add(R.id.layout_main, f, "ReportUiFragment").hide(f).commit();
        RadioButton rb = (RadioButton) View.inflate(this, R.layout.view_rb_report, null);
        // Width 0 with weight 1 makes the new button share the row equally; with home, store,
        // manage and me left, index 1 puts it right after home.
        android.widget.RadioGroup.LayoutParams rParams = new android.widget.RadioGroup.LayoutParams(0, android.widget.RadioGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        mainRadioGroup.addView(rb, 1, rParams);
    }


    void restartActivity() {
        Intent intent = new Intent(this, MainFragmentActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public WeCBApplication getApp() {
        return WeCBApplication.from(this);
    }


    /**
     * Nothing is shown unless an update is needed; for a forced update the dialog can't be
     * cancelled with back or an outside tap.
     */
    void showUpdateDialog(UpdateConfig updateConfig) {
        if (updateConfig.needUpdate()) {
            UpdateDialog updateDialog = new UpdateDialog(this);
            updateDialog.setVersionLog(updateConfig.getVersionLog());
            updateDialog.setTitle("V" + updateConfig.getVersion() + "更新");
            updateDialog.setButton(Dialog.BUTTON_POSITIVE,
                    getString(R.string.update_application), new UpdateDialogListener(this,updateConfig));
            updateDialog.setButton(Dialog.BUTTON_NEGATIVE, getString(R.string
                    ._cancel), new UpdateConfirmListener(this,updateConfig));
            if (updateConfig.forceUpdate())
                updateDialog.setCancelable(false);
            updateDialog.show();
        }
    }


    void loginWith(final String mobile, final String pwd) {
        showLoading();
        loadingDialog.setCancelable(false);
        // The channel id comes from the manifest meta-data CHANNEL_NAME and is sent with the login
        // under tag -1.
        Integer channelName = AppUtils.getMetaDataInt(this, "CHANNEL_NAME");
        ApiRequester.getInstance().login(Integer.valueOf(-1),
                resultCallback, mobile, pwd,channelName);
    }

    void openLoginActivity(boolean showLogin) {
        Intent it = new Intent(this, LoginActivity.class);
        // Example: with isLoadingShown false and showLogin true the extra is true; every later
        // call passes false.
        it.putExtra("showLoading", isLoadingShown ? false : showLogin);
        // Request code 100 is matched in onActivityResult.
        startActivityForResult(it, 100);
        isLoadingShown = true;
    }

    /**
     * Calling this twice with the same value changes nothing the second time.
     */
    void setReportTabVisible(boolean visible) {
        if (visible) {
            if (!hasReportTab()) {
                addReportTab();
            }
        } else {
            if (hasReportTab()) {
                removeReportTab();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Leaving the login screen without RESULT_OK closes the main screen too.
        if (requestCode == 100 && resultCode != RESULT_OK) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        // Example: a press at 10000 ms shows the toast; a press at 11500 ms is 1500 ms later,
        // under 2000, and exits; a press at 12500 ms would show the toast again and become the new
        // reference time.
        if (now - lastBackPressTime < 2000) {
            super.onBackPressed();
        } else {
            lastBackPressTime = now;
            Toast.makeText(this, getString(R.string.back_down_prompt),Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.logError("MainFragmentActivity", "onCreate and savedInstanceState is " + (savedInstanceState == null ? "null" : savedInstanceState.toString()));
        // The theme must be applied before setContentView so the inflated views pick it up.
        ThemeManager.applyActivityTheme(this);
        setContentView(R.layout.activity_main_fragment);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        initTabViews();
        // The saved skin colours the tabs from the start, not only after a change.
        loadShopInfo();
        // Must follow initTabViews, because it uses mainRadioGroup and homeRadioButton.
        restoreState(savedInstanceState);
    }


    @Override
    protected void onDestroy() {

        getApp().setOnline(false);
        IMService.stopKeepLine(this);
        stopLocationService();
        AsyncImageBufferLoader.getInstance().clear();
        NativeImageLoader.getInstance().clearMemoryCache();
        // Teardown mirrors restoreState: online flag, services, image caches, receiver, binding
        // and listeners.
        unregisterReceiver(loginReceiver);
        unbindClickBeautyService();

        getApp().ready = false;
        getApp().removeListener(this);
        ApiRequester.getInstance().removeListener(resultCallback);
        // Runs before super.onDestroy while the activity can still start others.
        if (shouldRestartMain)
            restartActivity();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);

        // Stores the new intent so getIntent returns it.
        setIntent(intent);

        if (intent == null)
            return;
        // The logout action is compared ignoring case; the re-login action is compared exactly.
        if ("action.loginOut".equalsIgnoreCase(intent.getAction())) {
            IMService.cancelAllNotifications(this);
            IMService.shutdown(this);
            IMService.stopKeepLine(this);
            openLoginActivity(false);
            getApp().ready = false;
        } else if ("action.reLogin".equals(intent.getAction())) {
            IMService.cancelAllNotifications(this);
            IMService.shutdown(this);
            IMService.stopKeepLine(this);
            // Re-login reuses the cached login when it is usable, otherwise it opens the login
            // screen.
            LoginCache cache = LoginManager.getLoginCache(this);
            if (cache.available())
                loginWith(cache.getMobile(), cache.getPwd());
            else
                openLoginActivity(false);
        }

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The keys written here are the ones restoreState reads back.
        final UserBean u = getApp().getLoginUser();
        if (u != null) {
            outState.putParcelable("user", u);
        }
        outState.putInt("checked_id", mainRadioGroup.getCheckedRadioButtonId());
        outState.putBoolean("isLoadingShown", isLoadingShown);
        outState.putBoolean("isAlertWindowShow", getApp().ready);
        outState.putParcelable("shareInfo", getApp().getShareMessage());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        isStarted = true;
        if (pendingLogin) {
            openLoginActivity(false);
            pendingLogin = false;
        }
    }

    @Override
    protected void onStop() {

        super.onStop();
        isStarted = false;
    }

    void setupFragments() {
        // These tags are the ones switchTab, hasReportTab and removeReportTab look up.
        addFragments(R.id.layout_main, 0, new Fragment[]{
                        new HomeUiFragment(),
                        ReportFragment.newInstance(false),
                        new MicroMartFragment(),
                        new ManagerFragment(),
                        new MyselfFragment()},
                new String[]{"HomeUiFragment",
                        "ReportUiFragment",
                        "MicroMartFragment",
                        "ManagerUiFragment",
                        "MyselfUiFragment"});
    }

    void bindClickBeautyService() {
        Intent it = new Intent(this, ClickBeautyService.class);
        bindService(it, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    void unbindClickBeautyService() {
        if (userService != null)
            unbindService(serviceConnection);
    }

    void registerLoginReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sylerix.WeCb.login");
        filter.addAction("com.sylerix.WeCb.login_failed");
        filter.addAction("action.switchTheme");
        registerReceiver(loginReceiver, filter);
        // The app listener is removed again in onDestroy.
        getApp().addListener(this);
    }

    @Override
    public void onThemeChanged() {
        loadShopInfo();
    }

    /**
     * Sends the version check with the current version name; if the package can't be found, no
     * request is sent.
     */
    void loadUserInfo() {
        try {
            String version = AppUtils.getVersionName(this);
            ApiRequester.getInstance().forceUpdate(Integer.valueOf(239),
                    resultCallback, version, 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    void showLoading() {
        // The dialog is created once and reused by later calls.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

}
