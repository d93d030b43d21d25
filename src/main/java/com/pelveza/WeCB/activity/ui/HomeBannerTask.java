/*
 * Timer task that works out which banner page comes next and posts it to the home fragment's
 * handler, which then moves the pager.
 */
package com.pelveza.WeCB.activity.ui;

import android.os.Message;

import java.util.TimerTask;

class HomeBannerTask extends TimerTask {
	final HomeFragment home;

	HomeBannerTask(HomeFragment home) {
		this.home = home;
	}

	@Override
	public void run() {
		int currentPos = home.viewPager.getCurrentItem();
		int nextPos = currentPos + 1;
		// With 3 pages and page 2 showing, nextPos is 3, which equals the count, so it wraps to 0.
		if (nextPos == home.viewPager.getAdapter().getCount())// 判断临界情况
			nextPos = 0;
		Message message = Message.obtain();
		message.what = 0x101;
		message.arg1 = nextPos;
		home.bannerHandler.sendMessage(message);// 发送消息到消息队列
	}
}
