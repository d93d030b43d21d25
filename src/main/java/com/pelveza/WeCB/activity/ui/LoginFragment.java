/*
 * Login form view. onViewReady finds the mobile and password fields, the remember box and the
 * login background, registers itself as the click listener of four views, and then applies skin
 * drawables. The caller fills the form with setAccount and setRemember and reads it back with
 * getMobile and getPassword.
 */
package com.pelveza.WeCB.activity.ui;

import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.base.DialogBaseView;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.skin.SkinManager;

public class LoginFragment extends DialogBaseView {
	EditText mobileEdit, passwordEdit;
	CheckBox rememberCheck;
	Button loginButton;
	TextView forgetPwdText;
	TextView lookAroundText;
	RelativeLayout loginBackground;
	TextView settleInText;


	public void setRemember(boolean remember) {
		rememberCheck.setChecked(remember);
	}

	/**
	 * Fills both fields exactly as given; trimming happens only in the getters.
	 */
	public void setAccount(String account, String password) {
		mobileEdit.setText(account);
		passwordEdit.setText(password);
	}

	@Override
	protected void onViewReady() {
		super.onViewReady();
		settleInText = findTextView(R.id.tv_settle_in);
		loginBackground = (RelativeLayout) findView(R.id.login_bg);
		forgetPwdText = (TextView) getRootView().findViewById(R.id.txt_forgetPwd_login);
		forgetPwdText.setOnClickListener(this);
		loginButton = (Button) getRootView().findViewById(R.id.btn_login_login);
		loginButton.setOnClickListener(this);
		mobileEdit = (EditText) getRootView().findViewById(R.id.et_bindmobile_login);
		passwordEdit = (EditText) getRootView().findViewById(R.id.et_pwd_login);
		rememberCheck = (CheckBox) getRootView().findViewById(R.id.cb_login);
		lookAroundText = (TextView) getRootView().findViewById(R.id.txt_lookaround_login);
		lookAroundText.setOnClickListener(this);
		settleInText.setOnClickListener(this);
		// Runs after the lookups because it writes to loginBackground and loginButton.
		applyTheme();
	}

	public String getMobile() {
		// Trimmed, so spaces typed at either end are dropped; an empty field gives an empty
		// string.
		return mobileEdit.getText().toString().trim();
	}

	public String getPassword() {
		// The password is trimmed as well, so spaces at its ends never reach the caller.
		return passwordEdit.getText().toString().trim();
	}

	/**
	 * A null skin manager, or a drawable that can't be found, leaves that view's own background in
	 * place. The login background and the button are handled independently.
	 */
	public void applyTheme() {
		SkinManager skinManager = SkinManager.getInstance(getContext());
		if (skinManager != null) {
			int layoutId = skinManager.getResourceId("backgroud_login", "drawable");
			Drawable drawable = skinManager.getSkinDrawable(layoutId);
			if (drawable != null) {
				loginBackground.setBackgroundDrawable(drawable);
			}
			int drawableId = skinManager.getResourceId("selector_main_button", "drawable");
			Drawable buttonDrawable = skinManager.getSkinDrawable(drawableId);
			if (buttonDrawable != null) {
				loginButton.setBackgroundDrawable(buttonDrawable);
			}
		}
	}
}
