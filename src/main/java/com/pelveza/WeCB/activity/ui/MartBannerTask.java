/*
 * Timer task that works out which banner page comes next and posts it to the mart fragment's
 * handler, which then moves the pager.
 */
package com.pelveza.WeCB.activity.ui;

import android.os.Message;

import java.util.TimerTask;

class MartBannerTask extends TimerTask {
	final MartFragment mart;

	MartBannerTask(MartFragment mart) {
		this.mart = mart;
	}

	@Override
	public void run() {
		int currentPos = mart.viewPager.getCurrentItem();
		int nextPos = currentPos + 1;
		// With 4 pages and page 3 showing, nextPos is 4, which equals the count, so it wraps to 0.
		if (nextPos == mart.viewPager.getAdapter().getCount())// 判断临界情况
			nextPos = 0;
		Message message = Message.obtain();
		message.what = 0x64;
		message.arg1 = nextPos;
		mart.bannerHandler.sendMessage(message);// 发送消息到消息队列
	}
}
