/*
 * Attendance-detail screen with check-in and check-out tabs, date, status, time and address texts,
 * a photo and an appeal box. onViewReady finds the views, installs the two tabs and the appeal
 * click, then applies the skin. Tab changes and appeal submissions go to the presenter, which must
 * implement ItemSelectView or the casts fail. Other data arrives through the setters, which need
 * onViewReady to have run.
 */
package com.pelveza.WeCB.activity.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.base.DialogBaseView;
import com.fennotix.framework.util.StringHelper;
import com.fennotix.image.AsyncImageBufferLoader;
import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;
import com.fennotix.ui.tab.LinearTabLayout;
import com.fennotix.ui.tab.TabItem;
import com.fennotix.ui.tab.TabSelectListener;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.contract.ItemSelectView;
import com.pelveza.WeCB.skin.SkinManager;

/**
 * <p>描述：考勤详情Ui</p>
 */
public class CheckDetailView extends DialogBaseView implements TabSelectListener {

	TextView dateText;
	TextView statusText;
	TextView timeText;
	TextView addressText;
	ImageView photoView;
	LinearTabLayout tabLayout;
	EditText detailEdit;
	Button appealButton;
	TextView statusHintText;
	View topLayout;

	ImageCallBack2 imageCallback = new CheckDetailImageCallback(this);

	private void applyTheme() {
		SkinManager sm = SkinManager.getInstance(getContext());
		if (sm != null) {
			int colorID = sm.getResourceId("primaryColorLight", "color");
			if (colorID != 0) {
				int topAddColor = sm.getSkinColor(colorID);
				topLayout.setBackgroundColor(topAddColor);
			}
			// Reuses colorID for the dark color; the status hint and the status text get it only
			// if the skin defines it.
			colorID = sm.getResourceId("primaryColorDark", "color");
			if (colorID != 0) {
				int statusInColor = sm.getSkinColor(colorID);
				statusHintText.setTextColor(statusInColor);
				statusText.setTextColor(statusInColor);
			}
			int selectorBg = sm.getResourceId("selector_main_button", "drawable");
			Drawable cb = sm.getSkinDrawable(selectorBg);
			if (cb != null)
				appealButton.setBackgroundDrawable(cb);
		}

	}

	/**
	 * Passes the tab's position, 0 for check-in or 1 for check-out, as set in onViewReady.
	 */
	@Override
	public void onTabSelected(TabItem tabItem) {
		((ItemSelectView) getPresenter()).selectItem(tabItem.getPosition());
	}

	/**
	 * 设置考勤的状态文字
	 *
	 * @param status status
	 * @param color  color
	 */
	public void setStatusText(String status, int color) {
		statusText.setText(status);
		// This color replaces any dark skin color that applyTheme gave statusText.
		statusText.setTextColor(color);
	}

	/**
	 * 设置申诉框是否显示
	 *
	 * @param visible 是否显示
	 */
	public void setAppealVisible(boolean visible) {
		// GONE rather than INVISIBLE, so the hidden box and button take no space; the two always
		// share one state.
		detailEdit.setVisibility(visible ? View.VISIBLE : View.GONE);
		appealButton.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setDateText(String date) {
		dateText.setText(date);
	}

	public void setTimeText(String time) {
		timeText.setText(time);
	}

	public void setAddressText(String address) {
		addressText.setText(address);
	}

	/**
	 * 设置图片url
	 *
	 * @param url url
	 */
	public void setPhoto(String url) {
		// A null or empty url shows the loading placeholder without calling the loader.
		if (StringHelper.isEmpty(url)) {
			photoView.setImageResource(R.drawable.img_loading_large);
		} else {
			Config config = new Config(false);
			config.setSampleSize(2);
			// The callback is passed so a bitmap arriving later can still fill photoView; a
			// non-null return here is shown at once, otherwise the placeholder is shown meanwhile.
			Bitmap bitmap = AsyncImageBufferLoader.getInstance().display(photoView, url, imageCallback, config);
			if (bitmap != null) {
				photoView.setImageBitmap(bitmap);
			} else {
				photoView.setImageResource(R.drawable.img_loading_large);
			}
		}

	}

	/**
	 * 判断是否是签入的详情页
	 *
	 * @return 是否是签入页
	 */
	public boolean isCheckInSelected() {
		// True only when the tab at position 0, the check-in tab, is current.
		return tabLayout.getCurrentItem() == 0;
	}

	@Override
	protected void onViewReady() {
		super.onViewReady();
		dateText = findTextView(R.id.tv_date_check_detail);
		statusText = findTextView(R.id.tv_status_check_detail);
		statusHintText = findTextView(R.id.tv_status_check_hint);
		timeText = findTextView(R.id.tv_time_check_detail);
		addressText = findTextView(R.id.tv_address_check_detail);
		detailEdit = findEditText(R.id.et_check_detail);
		appealButton = findButton(R.id.btn_appeal_check_detail);
		photoView = findImageView(R.id.iv_photo_check_detail);
		tabLayout = (LinearTabLayout) getRootView().findViewById(R.id.tabLayout);
		topLayout = getRootView().findViewById(R.id.layout_top_check);
		// These positions are the indexes that isCheckInSelected and onTabSelected rely on.
		TabItem[] tabItems = {
				new TabItem(0, getResources().getString(R.string.work_check_in)),
				new TabItem(1, getResources().getString(R.string.work_check_out))
		};
		tabLayout.setTabs(tabItems);
		tabLayout.setTabListener(this);
		appealButton.setOnClickListener(this);
		applyTheme();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.btn_appeal_check_detail:
				// Whitespace-only text is ignored; otherwise the trimmed text goes to the
				// presenter's showError.
				if (!StringHelper.isEmpty(detailEdit.getText().toString().trim())) {
					((ItemSelectView) getPresenter()).showError(detailEdit.getText().toString().trim());
				}
				break;
		}
	}

}
