/*
 * Sets a new password for the account identified by the "psdId" extra. The confirm button requires
 * both fields to be filled, equal and at least six characters long. It then sends message 0 to
 * dialogHandler and starts resetPwdThread, which posts psdId and the MD5 hash of the password with
 * request code 3. callbackListener matches replies by that code and sends message 1 to
 * dialogHandler. It then either shows success and closes the screen or turns the error JSON into a
 * toast.
 */
package com.pelveza.WeCB.subactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.BaseActivity;
import com.pelveza.WeCB.api.TransactionCallback;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.PtlCallBack;
import com.pelveza.WeCB.util.ErrorCodeHandler;
import com.pelveza.WeCB.util.KillAllActivity;
import com.pelveza.WeCB.util.Md5;
import com.pelveza.WeCB.util.StringUtil;
import com.pelveza.WeCB.util.ToolBarUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPwdActivity extends BaseActivity{
	EditText et_pwd1,et_pwd2;
	Button btn_sure;
	String psdId;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resetpwd);
		KillAllActivity.addActivity(this);
		psdId = getIntent().getStringExtra("psdId");
		initView();
	}

	private void initView() {
		et_pwd1 = (EditText) findViewById(R.id.et_pwd1_resetpwd);
		et_pwd2 = (EditText) findViewById(R.id.et_pwd2_resetpwd);
		btn_sure = (Button) findViewById(R.id.btn_sure_resetpwd);
		btn_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!StringUtil.stringIsNull(et_pwd1) && !StringUtil.stringIsNull(et_pwd2)) {
					if(!et_pwd1.getText().toString().equals(et_pwd2.getText().toString())){
						showToast(getString(R.string.pwd_inconfirmity));
					}else {
						// Length is checked only after the two entries match, so one check covers
						// both.
						if(et_pwd1.getText().toString().length()<6){
							showToast(getString(R.string.pwd_length_error));
						}else {
							dialogHandler.sendEmptyMessage(0);
							new resetPwdThread().start();
						}
					}
				} else {
					showToast(getString(R.string.input_is_null));
				}
			}
		});
	}
	
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		ToolBarUtil.addToolbarTitle(getToolBar(), R.string.reset_pwd);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		setSubActivity(true);
	}
	
	/** The same replies for the api.ApiRequester call of ResetPwdThread. */
	TransactionCallback pwdCallback = new ResetPwdResponseCallback(this);

	PtlCallBack callbackListener = new PtlCallBack() {

		@Override
		public void onSuccess(int transID, Object message, Object userContext, Object item) {
			// equals(3) compares against a boxed Integer, so only an Integer userContext of 3
			// matches.
			if (userContext.equals(3)) {
				showToast(getString(R.string.reset_pwd_successed));
				finish();
			}
			dialogHandler.sendEmptyMessage(1);
		}

		@Override
		public void onError(int transID, Object error, Object userContext, Object item) {
			dialogHandler.sendEmptyMessage(1);
			if (userContext.equals(3)) {
				try {
					JSONObject js = new JSONObject(error.toString());
					String resultcode = js.optString("resultCode");
					// A missing or empty resultCode goes to the else branch; a non-empty code
					// other than "-1" shows no toast.
					if (resultcode != null && !resultcode.equals("")) {
						if (resultcode.equals("-1")) {
							showToast(getString(R.string.please_checkNet));
						}
					} else {
						String result = js.optString("result");
						if (result != null) {
							// The result value is itself a JSON string, parsed a second time; an
							// empty or malformed one throws JSONException, which is caught below.
							JSONObject errorJs = new JSONObject(result);
							String code = errorJs.optString("code");
							String errorCode = ErrorCodeHandler.codeParser(ResetPwdActivity.this, code);
							showToast(errorCode);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

		}
	};
	
	private class resetPwdThread extends Thread{
		@Override
		public void run() {
			JSONObject json = new JSONObject();
			try {
				json.put("psdId", psdId);
				// Only the first field is hashed and sent; the second is used only for the match
				// check.
				json.put("pwd", Md5.md5(et_pwd1.getText().toString()));
				HttpDataEngine.getInstance().doRestPwd(3, callbackListener, json);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			super.run();
		}
	}
	
	@Override
	protected void onDestroy() {
		// Removed so the shared engine no longer calls back into this activity after it is
		// destroyed.
		HttpDataEngine.getInstance().removeCallBack(callbackListener);
		super.onDestroy();
	}
}
