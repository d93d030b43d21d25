/*
 * Check-in screen with a photo, an address line, a location button that can spin, and camera and
 * completion buttons. onViewReady finds the views, routes the three button clicks to the
 * WorkCheckListener and applies the skin. The caller supplies the photo, the address and the
 * button state through setters. The location button spins between startRotation and stopRotation.
 */
package com.pelveza.WeCB.activity.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.base.DialogBaseView;
import com.fennotix.framework.util.StringHelper;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.skin.SkinManager;

/**
 * <p>描述：我要考勤</p>
 */
public class WorkCheckedView extends DialogBaseView {

	ImageView photoView;

	Button checkButton;
	ImageButton cameraButton;
	TextView addressText;
	ImageButton locationButton;
	WorkCheckListener listener;
	/**
	 * Non-null only while spinning; stopRotation clears it so the next start builds a new one.
	 */
	com.nineoldandroids.animation.ObjectAnimator rotateAnimator; // 旋转动画

	private void applyTheme() {
		SkinManager sm = SkinManager.getInstance(getContext());
		if (sm != null) {
			int selectorBg = sm.getResourceId("selector_main_button", "drawable");
			Drawable checkBtnNormal = sm.getSkinDrawable(selectorBg);
			// Without a skin drawable the camera button keeps its layout background.
			if (checkBtnNormal != null)
				cameraButton.setBackgroundDrawable(checkBtnNormal);
		}

	}

	/**
	 * 设置拍摄的照片
	 *
	 * @param bitmap photo
	 */
	public void setPhoto(Bitmap bitmap) {
		photoView.setImageBitmap(bitmap);
	}

	public void setListener(WorkCheckListener listener) {
		this.listener = listener;
	}

	/**
	 * 设置完成按钮是否可点击
	 *
	 * @param flag 是否可点击
	 */
	public void setCheckButtonEnabled(boolean flag) {
		checkButton.setEnabled(flag);
	}

	/**
	 * 设置完成按钮文字
	 *
	 * @param text 文字
	 */
	public void setCheckButtonText(String text) {
		checkButton.setText(text);
	}

	@Override
	protected void onViewReady() {
		super.onViewReady();
		locationButton = (ImageButton) getRootView().findViewById(R.id.btn_location_work_check);
		addressText = findTextView(R.id.tv_address_work_checked);
		photoView = findImageView(R.id.iv_photo_checked);
		checkButton = findButton(R.id.btn_check_work_checked);
		cameraButton = (ImageButton) getRootView().findViewById(R.id.btn_camera_work_checked);
		checkButton.setOnClickListener(this);
		cameraButton.setOnClickListener(this);
		locationButton.setOnClickListener(this);
		applyTheme();
	}

	/**
	 * 设置地址文本
	 *
	 * @param address 地址文本
	 */
	public void setAddressText(String address) {
		// A null or empty address shows the locate-failed prompt instead of blank text.
		if (StringHelper.isEmpty(address)) {
			addressText.setText(R.string.locate_failed_prompt);
		} else {
			addressText.setText(address);
		}
	}

	/**
	 * 开始地址按钮的动画
	 */
	public void startRotation() {
		// Repeated calls while spinning do nothing, so only one animator runs at a time.
		if (rotateAnimator == null) {
			rotateAnimator = com.nineoldandroids.animation.ObjectAnimator.ofFloat(locationButton, "rotation", new float[]{0f, 360f});
			rotateAnimator.setInterpolator(new LinearInterpolator());
			rotateAnimator.setDuration(600L);
			// -1 repeats indefinitely; each turn goes from 0 to 360 degrees in 600 ms at constant
			// speed.
			rotateAnimator.setRepeatCount(-1);
			rotateAnimator.start();
		}
	}

	/**
	 * 停止地址按钮的动画
	 */
	public void stopRotation() {
		if (rotateAnimator != null) {
			rotateAnimator.end();
			rotateAnimator = null;
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			// The listener must be set through setListener before any button is tapped.
			case R.id.btn_location_work_check:
				listener.onLocationClick();
				break;
			case R.id.btn_camera_work_checked:
				listener.onCameraClick();
				break;
			case R.id.btn_check_work_checked:
				listener.onCheckClick();
				break;
		}
	}

}
