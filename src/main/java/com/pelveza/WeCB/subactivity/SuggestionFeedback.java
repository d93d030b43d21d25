package com.pelveza.WeCB.subactivity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.EditText;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.BaseActivity;
import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.api.TransactionCallback;
import com.pelveza.WeCB.util.ToolBarUtil;

/**
 * 意见反馈：填写内容后从菜单提交
 */
public class SuggestionFeedback extends BaseActivity {

	EditText contentEdit;
	TransactionCallback submitCallback = new SuggestionFeedbackResponseCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.suggestion_feedback);
		contentEdit = (EditText) findViewById(R.id.et_content_suggestion);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		ToolBarUtil.addToolbarTitle(getToolBar(), R.string.suggestion_feedback);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		setSubActivity(true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, Menu.FIRST, 1, R.string.submit).setShowAsAction(
				MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == Menu.FIRST) {
			if (contentEdit.getText().toString().trim().length() == 0) {
				showToast(R.string.input_is_null);
			} else {
				handler.sendEmptyMessage(0);
				new SuggestionSubmitThread(this).start();
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		ApiRequester.getInstance().removeListener(submitCallback);
		super.onDestroy();
	}
}
