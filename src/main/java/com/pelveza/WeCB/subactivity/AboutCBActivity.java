/*
 * An About screen that shows the app version and offers two rows: one opens SuggestionFeedback,
 * the other opens WebBrowser on a fixed function-introduction URL. onCreate binds the views before
 * initVersionName runs, because that method writes into tv_logo. The setContentView override adds
 * the toolbar title and marks the screen as a sub-activity whenever a layout is set.
 */
package com.pelveza.WeCB.subactivity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.BaseActivity;
import com.pelveza.WeCB.bean.PrivilegeBean;
import com.pelveza.WeCB.util.KillAllActivity;
import com.pelveza.WeCB.util.ToolBarUtil;

public class AboutCBActivity extends BaseActivity implements
		View.OnClickListener {
	TextView tv_logo;
	RelativeLayout rl_opinion, rl_function;
    private static final String REPORT_MODULE = "0";
	private static final String FUNCTION_INTRODUCTION =  "http://portal.vendor.example/n2hAdapter.do?notifyType=native&type=3&title=\u529f\u80fd\u4ecb\u7ecd&view=/client/moduleSystem/functionDoc.do";

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android rejects window features once content has been added, so this call must come
		// before super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_cb);
		KillAllActivity.addActivity(this);
		rl_opinion = (RelativeLayout) findViewById(R.id.rl_opinion_aboutcb);
		rl_opinion.setOnClickListener(this);
		rl_function = (RelativeLayout) findViewById(R.id.rl_functionIntroduce_aboutcb);
		rl_function.setOnClickListener(this);
		tv_logo = (TextView) findViewById(R.id.txt_logo_aboutcb);
		initVersionName();
	}

	private void initVersionName() {
		try {
			PackageInfo info = getPackageManager().getPackageInfo(
					getPackageName(), 0);
			// The version name is appended directly to the wecb string, with no separator. If the
			// package lookup fails, the logo keeps its layout text and the exception is only
			// printed.
			tv_logo.setText(getString(R.string.wecb) + info.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ToolBarUtil.addToolbarTitle(getToolBar(), R.string.aboutCB);
        setSubActivity(true);
    }

    @Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		case R.id.rl_opinion_aboutcb:
			Intent intent = new Intent(AboutCBActivity.this,
					SuggestionFeedback.class);
			startActivity(intent);
			break;
			case R.id.rl_functionIntroduce_aboutcb:
				// The help page is sent as a PrivilegeBean under the "UrlBean" key. The bean is
				// built from the fixed URL, the help_document title and an empty third argument,
				// and moduleType is "0".
				PrivilegeBean mBean = PrivilegeBean.parseUrlToBean(FUNCTION_INTRODUCTION,
						getString(R.string.help_document), "");
				Intent helpIntent = new Intent(AboutCBActivity.this,
						WebBrowser.class);
				helpIntent.putExtra("moduleType", REPORT_MODULE);
				Bundle bundle = new Bundle();
				bundle.putParcelable("UrlBean", mBean);
				helpIntent.putExtras(bundle);
				startActivity(helpIntent);

				break;

		}
	}
}
