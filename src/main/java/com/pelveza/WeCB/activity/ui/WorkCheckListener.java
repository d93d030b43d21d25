/*
 * Callbacks for the attendance screen's camera, completion and location buttons.
 */
package com.pelveza.WeCB.activity.ui;

public interface WorkCheckListener {

	/**
	 * 拍照按钮点击
	 */
	void onCameraClick();

	/**
	 * 完成按钮点击
	 */
	void onCheckClick();

	/**
	 * 地址按钮点击
	 */
	void onLocationClick();
}
