/*
 * Scrolls the home fragment's banner pager, animated, to the page index in arg1 of each message
 * carrying the code HomeBannerTask sends.
 */
package com.pelveza.WeCB.activity.ui;

import android.os.Handler;
import android.os.Message;

class HomeBannerHandler extends Handler {
	final HomeFragment home;

	HomeBannerHandler(HomeFragment home) {
		this.home = home;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 0x101) {
			int position = msg.arg1;
			home.viewPager.setCurrentItem(position, true);
		}
	}
}
