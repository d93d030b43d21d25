package com.pelveza.WeCB.view;

/**
 * Direction of page scrolling, or IDLE when the page has stopped.
 */
enum ScrollState {
	/** 页卡完全停止 **/
	IDLE,
	
	/** 页卡正在向左滑动中 **/
	GOING_LEFT,
	
	/** 页卡正在向右滑动中 **/
	GOING_RIGHT;
}
