/*
 * Holds the login form: mobile and password fields, a checkbox, a login button, and
 * forgot-password and look-around links. This class does not override onClick, so clicks on the
 * three clickable views are handled by the inherited click handling.
 */
package com.pelveza.WeCB.activity.vu;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.vu.BaseVuImpl;
import com.pelveza.WeCB.R;

public class LoginVu extends BaseVuImpl{

	TextView tv_forgetpwd;
	TextView tv_lookaround;
	Button btn_login;
	EditText et_bindmobile;
	EditText et_psd;
	CheckBox cb;
	@Override
	protected void onViewCreate() {
		super.onViewCreate();
		tv_forgetpwd=(TextView) getContentView().findViewById(R.id.txt_forgetPwd_login);
		tv_forgetpwd.setOnClickListener(this);
		btn_login=(Button) getContentView().findViewById(R.id.btn_login_login);
		btn_login.setOnClickListener(this);
		et_bindmobile=(EditText) getContentView().findViewById(R.id.et_bindmobile_login);
		et_psd=(EditText) getContentView().findViewById(R.id.et_pwd_login);
		cb=(CheckBox) getContentView().findViewById(R.id.cb_login);
		tv_lookaround=(TextView) getContentView().findViewById(R.id.txt_lookaround_login);
		tv_lookaround.setOnClickListener(this);
	}
	/**
	 * Pre-fills both fields. The getters trim their text, so any leading or trailing spaces
	 * entered here or by the user are dropped.
	 */
	public void setView(String mobile,String pwd){
		et_bindmobile.setText(mobile);
		et_psd.setText(pwd);
	}
	public String getMobile(){
		return et_bindmobile.getText().toString().trim();
				
	}
	public String getPwd(){
		return et_psd.getText().toString().trim();
	}
	public void setCheckBox(boolean checked){
		cb.setChecked(checked);
	}
}
