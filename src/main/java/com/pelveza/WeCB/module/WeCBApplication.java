/*
 * Keeps process-wide state: the logged-in user and id, the last location, config lists, UI flags
 * and a list of theme listeners. onCreate initializes the Baidu map SDK and the image loader,
 * starts ClickBeautyService with the location action so a fix is requested at launch, and installs
 * a crash handler. Other components reach it through from(context). setUser, resetApplication and
 * logout manage the login state.
 */
package com.pelveza.WeCB.module;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.baidu.mapapi.SDKInitializer;
import com.fennotix.framework.util.CrashHandler;
import com.fennotix.image.AsyncImageBufferLoader;
import com.pelveza.WeCB.Manager.LoginManager;
import com.pelveza.WeCB.bean.ContactRecordType;
import com.pelveza.WeCB.bean.Location;
import com.pelveza.WeCB.bean.RemindContent;
import com.pelveza.WeCB.bean.SystemConfig;
import com.pelveza.WeCB.bean.UserBean;
import com.pelveza.WeCB.bean.WindowAlertMessage;
import com.pelveza.WeCB.util.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用程序Application管理类：用于管理应用程序全局状态
 */
public class WeCBApplication extends Application {

	String id;
	public Location location;
	private boolean isPhoneShow;
	private boolean isSystemSms;
	
	private List<ContactRecordType> mContactRecordTypes;

	private List<SystemConfig> mSystemConfigs;

	/**
	 * Set to this in onCreate.
	 */
	public WeCBApplication mInstance = null;

	/**
	 * Starts true and resetApplication sets it back to true.
	 */
	public boolean firstStart = true;
	/**
	 * Set true on TRIM_MEMORY_UI_HIDDEN; nothing shown here sets it back.
	 */
	public boolean isUiHidden;
	
	public static final String POWER_SHOPPER = "3";
	public static final String POWER_AGENT = "4";
	
	private List<RemindContent> mRemindContents;

	/** 首页弹窗是否已显示 */
	public boolean ready;
	/** 主界面是否在运行 */
	private boolean online;
	/** 首页弹窗的分享内容 */
	private WindowAlertMessage.Share shareMessage;

	/**
	 * addThemeListener keeps duplicates out of this list.
	 */
	private List<ThemeListener> themeListeners = new ArrayList<ThemeListener>();

	public static WeCBApplication from(Context context) {
		// Assumes the application context is this class.
		return (WeCBApplication) context.getApplicationContext();
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		mInstance = this;
		// The map SDK and image loader are set up before initService starts the service that uses
		// them.
		SDKInitializer.initialize(this);
		AsyncImageBufferLoader.getInstance().init(this,Constants.getImageCacheFile(this));
		initService();
		debug();
	}
	
	/**
	 * 调试
	 */
	private void debug(){
		// Makes the app's CrashHandler the default uncaught-exception handler for all threads.
		CrashHandler mCrashHandler = new com.pelveza.WeCB.util.CrashHandler(this);
		Thread.setDefaultUncaughtExceptionHandler(mCrashHandler);  
	}
	
	
	/**
	 * 获取登录用户
	 * @return
	 */
	UserBean mUser;
	public UserBean getLoginUser(){
		return mUser;
	}
	
	
	/**
	 * 存入登录成功信息的用户
	 * @param user
	 */
	public void setUser(UserBean user){
		// user must be non-null, since reading mUser.id throws NullPointerException otherwise.
		mUser = user;
		id = mUser.id;
	}
	
	public String getId(){
		return id;
	}
	
	public void setLocation(Location loc){
		location = loc;
	}
	
	public Location getLocation(){
		return location;
	}
	
	/**
	 * 启动Service
	 */
	private void initService(){
		Intent intent = new Intent(this, ClickBeautyService.class);
		// ACTION_LOCATION makes the service's onStartCommand call requestLocation.
		intent.setAction(ClickBeautyService.ACTION_LOCATION);
		startService(intent);
	}
	
	
	/**
	 * 退出登录
	 */
	public void resetApplication() {
		// Clears in-memory login state only. logout also clears the stored password and user info.
		mUser = null;
		id = null;
		firstStart = true;
	}

	/**
	 * 退出登录，并清除保存的登录密码
	 */
	public void logout() {
		resetApplication();
		LoginManager.clearPassword(this);
		LoginManager.clearUserInfo(this);
	}

	public boolean getOnline() {
		return online;
	}

	public void setOnline(boolean online) {
		this.online = online;
	}

	public WindowAlertMessage.Share getShareMessage() {
		return shareMessage;
	}

	/**
	 * Same value as getShareMessage.
	 */
	public WindowAlertMessage.Share getShare() {
		return getShareMessage();
	}

	public void setShareMessage(WindowAlertMessage.Share shareMessage) {
		this.shareMessage = shareMessage;
	}

	/**
	 * 主题（皮肤）改变的监听
	 */
	public void addThemeListener(ThemeListener listener) {
		if (!themeListeners.contains(listener))
			themeListeners.add(listener);
	}

	public void removeThemeListener(ThemeListener listener) {
		themeListeners.remove(listener);
	}

	/**
	 * addListener and register forward to addThemeListener; removeListener and unregister forward
	 * to removeThemeListener.
	 */
	public void addListener(ThemeListener listener) {
		addThemeListener(listener);
	}

	public void removeListener(ThemeListener listener) {
		removeThemeListener(listener);
	}

	public void register(ThemeListener listener) {
		addThemeListener(listener);
	}

	public void unregister(ThemeListener listener) {
		removeThemeListener(listener);
	}

	/**
	 * 通知所有监听者主题已改变
	 */
	public void notifyThemeChanged() {
		// Iterates over a copy, so a listener may add or remove itself inside onThemeChanged
		// without a ConcurrentModificationException.
		for (ThemeListener listener : new ArrayList<ThemeListener>(themeListeners)) {
			listener.onThemeChanged();
		}
	}
	
	@Override
	public void onTrimMemory(int level) {
		switch(level){
		// Only TRIM_MEMORY_UI_HIDDEN is handled; other levels go straight to super.
		case TRIM_MEMORY_UI_HIDDEN:
			isUiHidden = true;
			break;
		}
		super.onTrimMemory(level);
	}

	public List<ContactRecordType> getmContactRecordTypes() {
		return mContactRecordTypes;
	}

	public void setmContactRecordTypes(
			List<ContactRecordType> mContactRecordTypes) {
		this.mContactRecordTypes = mContactRecordTypes;
	}

	public List<RemindContent> getmRemindContents() {
		return mRemindContents;
	}

	public void setmRemindContents(List<RemindContent> mRemindContents) {
		this.mRemindContents = mRemindContents;
	}

	public List<SystemConfig> getmSystemConfigs() {
		return mSystemConfigs;
	}

	public void setmSystemConfigs(List<SystemConfig> mSystemConfigs) {
		this.mSystemConfigs = mSystemConfigs;
	}

	public boolean isSystemSms() {
		return isSystemSms;
	}

	public void setIsSystemSms(boolean isSystemSms) {
		this.isSystemSms = isSystemSms;
	}

	public boolean isPhoneShow() {
		return isPhoneShow;
	}

	public void setIsPhoneShow(boolean isPhoneShow) {
		this.isPhoneShow = isPhoneShow;
	}
	
}
