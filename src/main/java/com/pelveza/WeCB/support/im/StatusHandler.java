/*
 * Runs on StatusSupporter's background looper and reschedules itself. Each message sends a login
 * check for the logged-in user's bound mobile number under id 247, then queues message 1000 again
 * for five minutes later.
 */
package com.pelveza.WeCB.support.im;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.bean.UserBean;
import com.pelveza.WeCB.module.WeCBApplication;

class StatusHandler extends Handler {

    final StatusSupporter owner;

    public StatusHandler(StatusSupporter owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    // reports the online status and schedules the next report
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        UserBean user = WeCBApplication.from(owner.context)
                .getLoginUser();
        if (user != null) {
            ApiRequester.getInstance().checkLogin(247, owner.callback,
                    user.getBindMobile());
        }
        // Rescheduled even when nobody is logged in, so the loop keeps running until
        // StatusSupporter.stop removes message 1000 and quits the thread.
        this.sendEmptyMessageDelayed(1000,
                5 * 60 * 1000);
    }
}
