/*
 * Serves as a single-field edit screen. The caller's requestCode extra picks the title, label and
 * hint, an optional text extra prefills the field, and a non-empty entry is returned under "data"
 * with RESULT_OK. The overridden setContentView creates the toolbar title view that
 * getOperationType later fills. initView has to run before getOperationType because that method
 * writes to the label and the field.
 */
package com.pelveza.WeCB.subactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fennotix.framework.util.StringUtil;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.BaseActivity;
import com.pelveza.WeCB.util.KillAllActivity;
import com.pelveza.WeCB.util.ToolBarUtil;

public class UpdateDataActivity extends BaseActivity implements
		View.OnClickListener {

	EditText et_data;
	Button btn_sure, btn_cancle;
	TextView tv_type, mTitleView;
	String type, title, data;
	public static final int SELECT_BIRTHDAY = 1; // 选择生日
	public static final int UPDATE_NICK_NAME = 2;
	public static final int UPDATE_REAL_NAME = 3;
	public static final int UPDATE_ADDRESS = 4;
	public static final String EXTRA_TEXT = "text";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_data);
		KillAllActivity.addActivity(this);
		// A missing extra yields 0, which matches no case below, so the title, label and hint keep
		// their layout defaults.
		int requestCode = getIntent().getIntExtra("requestCode", 0);
		initView();
		getOperationType(requestCode);
		String text = getIntent().getStringExtra(EXTRA_TEXT);
		if (!StringUtil.isEmpty(text)) {
			et_data.setText(text);
		}
	}

	private void initView() {
		tv_type = (TextView) findViewById(R.id.txt_type_updatedData);
		et_data = (EditText) findViewById(R.id.et_data_updateData);
		btn_sure = (Button) findViewById(R.id.btn_sure_updateData);
		btn_sure.setOnClickListener(this);
		btn_cancle = (Button) findViewById(R.id.btn_cancle_updateData);
		btn_cancle.setOnClickListener(this);
	}
	
	
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		mTitleView = ToolBarUtil.addToolbarTitle(getToolBar(), "");
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		setSubActivity(true);
	}


	/**
	 * Requests 2 to 5 each set the toolbar title, label and hint, with 5 handled by a literal for
	 * the signature; SELECT_BIRTHDAY and any other code fall to default and change nothing.
	 */
	private void getOperationType(int requestCode) {
		switch (requestCode) {
		case UPDATE_NICK_NAME:
			title = getString(R.string.update_nickName);
			type = getString(R.string.nickName);
			mTitleView.setText(R.string.update_nickName);
			tv_type.setText(type);
			et_data.setHint(getString(R.string.please_input_nickName));
			break;
		case UPDATE_REAL_NAME:
			title = getString(R.string.update_realName);
			type = getString(R.string.name);
			mTitleView.setText(R.string.update_realName);
			tv_type.setText(type);
			et_data.setHint(getString(R.string.please_input_realName));
			break;
		case UPDATE_ADDRESS:
			title = getString(R.string.update_address);
			type = getString(R.string.address);
			mTitleView.setText(R.string.update_address);
			tv_type.setText(type);
			et_data.setHint(getString(R.string.please_input_address));
			break;
		case 5:
			title = getString(R.string.update_signature);
			type = getString(R.string.personalized_signature);
			mTitleView.setText(R.string.update_signature);
			tv_type.setText(type);
			et_data.setHint(getString(R.string.please_input_signature));
			break;

		default:
			break;
		}

	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.btn_sure_updateData:
			// An empty field only shows a toast and keeps the screen open, so RESULT_OK is set
			// only with some text in "data".
			if (com.pelveza.WeCB.util.StringUtil.stringIsNull(et_data)) {
				showToast("输入内容不能为空");
				return;
			}
			intent = new Intent();
			intent.putExtra("data", et_data.getText().toString());
			setResult(RESULT_OK, intent);
			finish();
			break;
		case R.id.btn_cancle_updateData:
			finish();
			break;

		default:
			break;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Back finishes without setResult, so the caller sees RESULT_CANCELED, the same outcome as
		// the cancel button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}

}
