/*
 * Reacts to three broadcasts for MainFragmentActivity. After a login it starts push, keeps the IM
 * line open for employees and shows the report tab only for non-members. A failed login closes the
 * activity. A theme switch marks the main screen for restart and closes it.
 */
package com.pelveza.WeCB.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelveza.WeCB.bean.UserBean;
import com.pelveza.WeCB.module.IMService;

class LoginReceiver extends BroadcastReceiver {
    final MainFragmentActivity activity;

    LoginReceiver(MainFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.sylerix.WeCb.login".equals(intent.getAction())) {
            activity.initPush();
            UserBean user = activity.getApp().getLoginUser();
            // Relies on the application already holding the logged-in user when this action
            // arrives.
            if (user.isEmployee()) {
                IMService.keepLine(activity);
            }
            activity.setReportTabVisible(!user.isMember());
        } else if ("com.sylerix.WeCb.login_failed".equalsIgnoreCase(intent.getAction())) {
            activity.finish();
        } else if ("action.switchTheme".equals(intent.getAction())) {
            activity.shouldRestartMain = true;
            activity.finish();
        }
    }
}
