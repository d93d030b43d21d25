/*
 * Updates the activity's check-code button on the thread that owns this Handler. Message 0
 * restores the R.string.huoqu label and re-enables clicks, and message 1 shows activity.time
 * followed by the seconds text and blocks clicks. SendCodeThread posts 1 each second and 0 when
 * its countdown ends.
 */
package com.pelveza.WeCB.subactivity;

import android.os.Handler;
import android.os.Message;

import com.pelveza.WeCB.R;

class ForgetPwdHandler extends Handler {
    final ForgetPwdActivity activity;
    
    ForgetPwdHandler(ForgetPwdActivity forgetPwdActivity) {
        activity = forgetPwdActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what)
        {
        case 0:
            activity.btn_checkCode.setText(activity.getString(R.string.huoqu));
            activity.btn_checkCode.setClickable(true);
            break;
        case 1:
            activity.btn_checkCode.setText(activity.time+activity.getString(R.string.seconds));
            activity.btn_checkCode.setClickable(false);
            activity.btn_checkCode.setText(activity.time+activity.getString(R.string.seconds));
            break;
        }
        super.handleMessage(msg);
    }
}
