/*
 * Shows one contact passed in as the Parcelable "contactBean" extra. onCreate applies the theme,
 * inflates the layout and finds the views. When the bean is present it fills the name, mobile,
 * birthday, address and description fields. The avatar is loaded later, in onWindowFocusChanged,
 * from the bean's profile path appended to a fixed base URL, and the image callback puts the
 * bitmap into iv_avator. The two buttons hand the bean's mobile number to the system dialer or
 * messaging app.
 */
package com.pelveza.WeCB.subactivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotix.image.AsyncImageBufferLoader;
import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;
import com.pelveza.WeCB.Manager.ThemeManager;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.BaseActivity;
import com.pelveza.WeCB.bean.ContactBean;
import com.pelveza.WeCB.util.KillAllActivity;
import com.pelveza.WeCB.util.StringUtil;
import com.pelveza.WeCB.util.ToolBarUtil;

// 联系人信息
public class PersonalContactActivity extends BaseActivity implements View.OnClickListener {
	ContactBean mBean;
	/**
	 * Checked before the avatar load; it starts false.
	 */
	boolean load_avator;
	TextView tv_name,tv_mobile,tv_birthday,tv_address,tv_description;
	Button btn_call,btn_sendmessage;
	ImageView iv_avator;
	ImageCallBack2 mImageCallback = new ImageCallBack2() {
		@Override
		public void onImageLoaded(ImageView imageView, Bitmap bitmap, Config config) {
			// A null view leaves nowhere to show the bitmap, so it is ignored.
			if (imageView != null) {
				imageView.setImageBitmap(bitmap);
			}
		}
	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The theme is applied before setContentView so the inflated layout uses it.
		ThemeManager.applyActivityTheme(this);
		setContentView(R.layout.person_contanct);
		KillAllActivity.addActivity(this);
		// Views are found before initData runs, because initData writes straight into them.
		initView();
		// getExtras() is used without a null check, so the screen must be started with extras.
		mBean = (ContactBean) getIntent().getExtras().getParcelable("contactBean");
		if (mBean != null)
			initData();
	}
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Every setContentView call adds the toolbar title and marks the screen as a sub-activity.
		ToolBarUtil.addToolbarTitle(getToolBar(), R.string.contact);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		setSubActivity(true);
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (!load_avator) {
			String profile = mBean.getProfile();
			if (profile != null) {
				String iconUr = "http://mobile.shop.example/" + profile;
				AsyncImageBufferLoader.getInstance().loadDrawable(iv_avator, iconUr, mImageCallback,new Config(true));
			}
		}
	}
	private void initView() {
		tv_name = (TextView) findViewById(R.id.txt_name_personalcontact);
		tv_mobile = (TextView) findViewById(R.id.txt_mobile_personcontact);
		tv_birthday = (TextView) findViewById(R.id.txt_birthday_personcontact);
		tv_address = (TextView) findViewById(R.id.txt_address_personcontact);
		tv_description = (TextView) findViewById(R.id.txt_description_personcontact);
		btn_call = (Button) findViewById(R.id.btn_call_personcontact);
		btn_call.setOnClickListener(this);
		btn_sendmessage = (Button) findViewById(R.id.btn_sendmsg_personcontact);
		btn_sendmessage.setOnClickListener(this);
		iv_avator = (ImageView) findViewById(R.id.iv_avator_personal_contact);
	}
	
	private void initData() {
		tv_name.setText(mBean.getRealName());
		tv_mobile.setText(mBean.getBindMobile());
		tv_birthday.setText(mBean.getBirthdayString());
		tv_address.setText(mBean.getAddress());
		tv_description.setText(mBean.getDescription());
		setTitle(mBean.getRealName());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_call_personcontact:// 拨打电话
			String telephone = mBean.getBindMobile();
			if (StringUtil.stringIsNull(telephone)) {
				showToast("电话为空");
			}else{
				// ACTION_DIAL only opens the dialer with the number filled in; the user still
				// places the call.
				Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+ telephone));
				dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(dialIntent);
			}
			break;
		case R.id.btn_sendmsg_personcontact:// 发送短信
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_SENDTO);
			intent.setData(Uri.parse("smsto:" + mBean.getBindMobile()));
			startActivity(intent);
			break;

		default:
			break;
		}
	}

}
