/*
 * Confirms logout from the settings dialog: it closes the dialog, sends 0 to the activity's
 * handler, logs a logout event to Umeng analytics and then asks the activity to send the logout
 * request.
 */
package com.pelveza.WeCB.subactivity;

import android.content.DialogInterface;

class SettingLogoutClickListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;
    
    SettingLogoutClickListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }
    
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.handler.sendEmptyMessage(0);
        com.umeng.analytics.MobclickAgent.onEvent(activity, "logout");
        activity.sendLogoutRequest();
    }
}
