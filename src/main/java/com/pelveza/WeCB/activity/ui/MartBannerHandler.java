/*
 * Scrolls the mart fragment's banner pager, animated, to the page index in arg1 of each message
 * carrying the code MartBannerTask sends.
 */
package com.pelveza.WeCB.activity.ui;

import android.os.Handler;
import android.os.Message;

class MartBannerHandler extends Handler {
	final MartFragment mart;

	MartBannerHandler(MartFragment mart) {
		this.mart = mart;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 0x64) {
			int position = msg.arg1;
			mart.viewPager.setCurrentItem(position, true);
		}
	}
}
