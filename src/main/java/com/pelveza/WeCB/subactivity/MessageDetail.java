/*
 * Shows one message, passed from MessageActivity as the "messageBean" parcelable extra, with its
 * title, type description, update time and content each in its own text view.
 */
package com.pelveza.WeCB.subactivity;

import android.os.Bundle;
import android.widget.TextView;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.BaseActivity;
import com.pelveza.WeCB.bean.MessageBean;
import com.pelveza.WeCB.util.KillAllActivity;
import com.pelveza.WeCB.util.ToolBarUtil;

public class MessageDetail extends BaseActivity {
	/**
	 * This is compared with getMsgType, and a message of this type gets the highlighted background
	 * on its type label.
	 */
	public static final String LOW_STOCKED_TYPE = "22";
	TextView tv_title, tv_type, tv_time, tv_content;
	MessageBean mBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_detail);
		ToolBarUtil.addToolbarTitle(getToolBar(), R.string.message_detail);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		setSubActivity(true);
		KillAllActivity.addActivity(MessageDetail.this);
		mBean = getIntent().getParcelableExtra("messageBean");
		// initView must come first, since initData writes into the views it looks up, and both
		// steps rely on mBean having been read from the intent.
		initView();
		initData();
	}

	private void initView() {
		tv_title = (TextView) findViewById(R.id.txt_title_msgdetail);
		tv_type = (TextView) findViewById(R.id.txt_messagetype_msgdetail);
		tv_time = (TextView) findViewById(R.id.txt_time_msgdetail);
		tv_content = (TextView) findViewById(R.id.txt_content_msgdetail);
	}

	private void initData() {
		tv_title.setText(mBean.getMsgTitle());
		tv_type.setText(mBean.getMsgTypeDesc());
		tv_time.setText(mBean.getUpdateTimeString());
		tv_content.setText(mBean.getMsgContent());
		if (mBean.getMsgType().equals(LOW_STOCKED_TYPE)) {
			tv_type.setBackgroundColor(getResources().getColor(
					R.color.message_title_bg));
		}
	}

}
