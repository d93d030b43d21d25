/*
 * Changes the account password. Three fields hold the current password, the new one and its
 * confirmation, and the toolbar submit item validates them before a worker thread sends both
 * passwords MD5-hashed through HttpDataEngine. Requests are tagged with 24, and callbackListener
 * acts only on replies carrying that userContext. On success a non-cancelable dialog appears whose
 * button closes the screen and calls PwdManager.clearPwd, while errors become toasts.
 * dialogHandler gets message 0 when a request starts and 1 when a reply comes back, and onDestroy
 * unregisters the listener from the engine.
 */
package com.pelveza.WeCB.subactivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.EditText;

import com.pelveza.WeCB.Manager.PwdManager;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.BaseActivity;
import com.pelveza.WeCB.api.TransactionCallback;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.PtlCallBack;
import com.pelveza.WeCB.util.ErrorCodeHandler;
import com.pelveza.WeCB.util.KillAllActivity;
import com.pelveza.WeCB.util.Md5;
import com.pelveza.WeCB.util.ToolBarUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePwdActivity extends BaseActivity {

	EditText et1, et2, et3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_password);
		KillAllActivity.addActivity(this);
		initView();
	}

	private void initView() {
		et1 = (EditText) findViewById(R.id.et_pwd1_updattepwd);
		et2 = (EditText) findViewById(R.id.et_pwd2_updatepwd);
		et3 = (EditText) findViewById(R.id.et_pwd3_updatepwd);
	}

	/**
	 * 检查密码长度 长度不能小于6位等
	 * */
	boolean checkPwdLength(EditText et) {
		boolean result = true;
		if (et.getText().toString().length() < 6) {
			showToast(R.string.pwd_length_error);
			result = false;
		}
		return result;
	}
	
	
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		setSubActivity(true);
		setDialogCancelable(false);
		ToolBarUtil.addToolbarTitle(getToolBar(), R.string.update_password);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The item id is Menu.FIRST, which is the id onOptionsItemSelected checks before starting
		// the submit.
		menu.add(Menu.NONE, Menu.FIRST + 0, 1, R.string.submit).setShowAsAction(
				MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId() == Menu.FIRST){
			ListenerAction();
		}
		return super.onOptionsItemSelected(item);
	}

	private void ListenerAction(){
		// The && chain stops at the first field under 6 characters, so only one length toast
		// appears; the new and confirmation values must then match exactly.
		if (checkPwdLength(et1) && checkPwdLength(et2)
				&& checkPwdLength(et3)) {
			if (!et2.getText().toString()
					.equals(et3.getText().toString())) {
				showToast(R.string.pwd_inconfirmity);
			} else {

				dialogHandler.sendEmptyMessage(0);
				new UpdatePwdThread().start();
			}
		}
	}
	  @Override
	  protected void onDestroy() {
	   super.onDestroy();
	   // Removing the listener here stops the engine from calling back into this activity after it
	   // is destroyed.
	   HttpDataEngine.getInstance().removeCallBack(callbackListener);
	  }

	private class UpdatePwdThread extends Thread {
		@Override
		public void run() {
			try {
				JSONObject json = new JSONObject();
				// Only et1 (current) and et2 (new) are sent; et3 serves solely for the match check
				// in ListenerAction.
				json.put("psd", Md5.md5(et1.getText().toString()));
				json.put("newPsd", Md5.md5(et2.getText().toString()));
				HttpDataEngine.getInstance().updatePwd(24, callbackListener, json);

			} catch (JSONException e) {
				e.printStackTrace();
			}
			super.run();
		}
	}

	/** The same replies for the api.ApiRequester call of the UpdatePwdThread class. */
	TransactionCallback requestCallback = new UpdatePwdCallback(this);

	PtlCallBack callbackListener = new PtlCallBack() {
		@Override
		public void onSuccess(int transID, Object message,
				Object userContext, Object item) {
			// userContext is compared with the boxed 24 passed to updatePwd, so replies from other
			// transactions on the shared engine are ignored.
			if (userContext.equals(24)) {
				dialogHandler.sendEmptyMessage(1);
				AlertDialog.Builder builder = new AlertDialog.Builder(UpdatePwdActivity.this)
						.setTitle(getString(R.string.news))
						.setMessage(
								getString(R.string.successed_update_password))
						.setPositiveButton(getString(R.string.sure),
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
										finish();
										PwdManager.clearPwd(UpdatePwdActivity.this);
									}
								});
				builder.setCancelable(false);
				builder.show();
			}
		}

		@Override
		public void onError(int transID, Object error, Object userContext,
				Object item) {
			// Sent before the tag check, so dialogHandler receives 1 for every error reply, not
			// only for this request.
			dialogHandler.sendEmptyMessage(1);
			if (userContext.equals(24)) {
				try {
					JSONObject js = new JSONObject(error.toString());
					String resultcode = js.optString("resultCode");
					// optString returns "" for a missing key, so replies without resultCode fall
					// to the nested "result" branch; a non-empty code other than "-1" shows
					// nothing.
					if (resultcode != null && !resultcode.equals("")) {
						if (resultcode.equals("-1")) {
							showToast(getString(R.string.please_checkNet));
						}
					} else {
						// The "result" value is parsed as its own JSON object, and its "code" is
						// mapped by ErrorCodeHandler to the message shown.
						String result = js.optString("result");
						if (result != null) {
							JSONObject jsonObjectOfresult = new JSONObject(
									result);
							String code = jsonObjectOfresult.optString("code");
							String errorCode = ErrorCodeHandler.codeParser(UpdatePwdActivity.this, code);
							showToast(errorCode);
						}
					}
				} catch (JSONException e) {
					// Any unparsable error body ends with the generic operation_error toast.
					e.printStackTrace();
					showToast(getString(R.string.operation_error));
				}
			}
		}
	};
}
