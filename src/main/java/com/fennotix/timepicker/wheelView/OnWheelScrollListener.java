package com.fennotix.timepicker.wheelView;

/**
 * 遍历WheelView滚动监听器
 */
public interface OnWheelScrollListener {
	/**
	 * 开始滚动回调
	 * @param wheel 滚动的 WheelView
	 */
	void onScrollingStarted(WheelView wheel);
	
	/**
	 * 结束滚动
	 * @param wheel 滚动的 WheelView
	 */
	void onScrollingFinished(WheelView wheel);
}
