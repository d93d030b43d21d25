/*
 * Base for the older screens. It creates the loading dialog in onCreate and colors the toolbar
 * from the skin once creation has finished. The dialog is shown and hidden through messages to
 * dialogHandler, which handler also refers to. showToast reuses one Toast, and setSubActivity
 * makes the home button finish the screen in onOptionsItemSelected.
 */
package com.pelveza.WeCB.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Toast;

import com.fennotix.framework.view.LoadingDialog;
import com.pelveza.WeCB.bean.UserBean;
import com.pelveza.WeCB.module.WeCBApplication;
import com.pelveza.WeCB.skin.SkinManager;

/**
 * 旧版界面的基类：标题栏、进度框（dialogHandler 发 0 显示、1 关闭）、Toast 和当前登录用户
 */
public class BaseActivity extends com.fennotix.framework.mvp.impl.presenter.activity.BaseActivity {

	LoadingDialog progressDialog;

	public Handler dialogHandler = new BaseActivityHandler(this);

	/**
	 * Same object as dialogHandler, so messages sent to either one go to the same handler.
	 */
	public Handler handler = dialogHandler;

	/** 二级界面：标题栏显示返回键，点击返回关闭界面 */
	boolean isSubActivity;

	Toast mToast;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created here, so setDialogCancelable and onDestroy need onCreate to have run.
		progressDialog = LoadingDialog.create(this);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Runs after onCreate has finished, so a toolbar set up during creation can be colored.
		applyPrimaryColor();
	}

	public WeCBApplication getWeCBApp() {
		return WeCBApplication.from(this);
	}

	/**
	 * 获取当前登录用户
	 */
	public UserBean getAppUser() {
		return getWeCBApp().getLoginUser();
	}

	public Toolbar getToolBar() {
		return getToolbar();
	}

	public void setSubActivity(boolean isSubActivity) {
		this.isSubActivity = isSubActivity;
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(isSubActivity);
		}
	}

	public void showDialog() {
		// Queued as a message instead of calling the dialog directly; 0 shows the dialog and 1
		// dismisses it, handled in the order sent.
		dialogHandler.sendEmptyMessage(0);
	}

	public void dismissDialog() {
		dialogHandler.sendEmptyMessage(1);
	}

	public void setDialogCancelable(boolean cancelable) {
		progressDialog.setCancelable(cancelable);
	}

	public void setCancelable(boolean cancelable) {
		setDialogCancelable(cancelable);
	}

	/**
	 * 一个 Toast 反复使用，新消息替换当前显示的消息
	 */
	public void showToast(String message) {
		if (mToast == null) {
			mToast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
		} else {
			mToast.setText(message);
		}
		mToast.show();
	}

	public void showToast(int resId) {
		showToast(getString(resId));
	}

	/**
	 * 用皮肤的主色设置标题栏背景，皮肤没有主色时保持原样
	 */
	public void applyPrimaryColor() {
		SkinManager skinManager = SkinManager.getInstance(this);
		int colorId = skinManager.getResourceId("primaryColor", "color");
		// A resource id of 0 means the skin has no primaryColor entry, and then the toolbar keeps
		// its color.
		if (colorId != 0 && getToolbar() != null) {
			getToolbar().setBackgroundColor(skinManager.getSkinColor(colorId));
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home is only taken over on sub screens; elsewhere the superclass handles it.
		if (isSubActivity && item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		// Dismissed before super.onDestroy so the dialog's window isn't left attached when the
		// activity goes.
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		super.onDestroy();
	}
}
