package com.pelveza.WeCB.module;

import android.app.Application;
import android.content.Intent;

import com.baidu.mapapi.SDKInitializer;
import com.fennotix.framework.util.CrashHandler;
import com.fennotix.image.AsyncImageBufferLoader;
import com.pelveza.WeCB.bean.ContactRecordType;
import com.pelveza.WeCB.bean.Location;
import com.pelveza.WeCB.bean.RemindContent;
import com.pelveza.WeCB.bean.SystemConfig;
import com.pelveza.WeCB.bean.UserBean;
import com.pelveza.WeCB.util.Constants;
import com.pelveza.WeCB.util.CrashHandlerImpl;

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

	public WeCBApplication mInstance = null;

	public boolean firstStart = true;
	public boolean isUiHidden;
	
	public static final String POWER_SHOPPER = "3";
	public static final String POWER_AGENT = "4";
	
	private List<RemindContent> mRemindContents;
	
	@Override
	public void onCreate() {
		super.onCreate();
		mInstance = this;
		SDKInitializer.initialize(this);
		AsyncImageBufferLoader.getInstance().init(this,Constants.getImageCacheFile(this));
		initService();
		debug();
	}
	
	/**
	 * 调试
	 */
	private void debug(){
		CrashHandler mCrashHandler = new CrashHandlerImpl(this);
		Thread.setDefaultUncaughtExceptionHandler(mCrashHandler);  
	}
	
	
	/**
	 * 获取登录用户
	 * @return
	 */
	UserBean mUser;
	public UserBean getUser(){
		return mUser;
	}
	
	
	/**
	 * 存入登录成功信息的用户
	 * @param user
	 */
	public void setUser(UserBean user){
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
		intent.setAction(ClickBeautyService.ACTION_LOCATION);
		startService(intent);
	}
	
	
	/**
	 * 退出登录
	 */
	public void resetApplication() {
		mUser = null;
		id = null;
		firstStart = true;
	}
	
	@Override
	public void onTrimMemory(int level) {
		switch(level){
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
