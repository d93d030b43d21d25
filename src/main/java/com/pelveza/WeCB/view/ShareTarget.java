package com.pelveza.WeCB.view;

/**
 * Share destinations offered by ShareDialog.
 */
public enum ShareTarget {
	
	WX_FRIEND, // 微信好友
	WX_TIME_LINE, // 微信朋友圈
}
