/*
 * Resets activity.time to 60 and clears the stored check code, then sends bindMobile to the
 * send-check-code API with serial 1. It then counts down once per second, posting message 1 to
 * codeHandler on each tick and message 0 when time reaches zero. JSON errors are only logged, and
 * the countdown still runs.
 */
package com.pelveza.WeCB.subactivity;

import com.pelveza.WeCB.api.ApiRequester;

import org.json.JSONException;
import org.json.JSONObject;

class SendCodeThread extends Thread {
    final ForgetPwdActivity activity;
    
    SendCodeThread(ForgetPwdActivity forgetPwdActivity) {
        activity = forgetPwdActivity;
    }

    @Override
    public void run() {
        activity.time = 60;
        activity.checkCode = "";
        JSONObject object = new JSONObject();
        try {
            object.put("bindMobile", activity.bindMobile);
            ApiRequester.getInstance().sendCheckCode(1, activity.callback , object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        // activity.time is read by the handler on the UI thread while this loop lowers it; an
        // interrupt during sleep skips that tick's decrement, so the loop waits again rather than
        // ending early.
        while(activity.time>0)
        {
            try {
                activity.codeHandler.sendEmptyMessage(1);
                Thread.sleep(1000);
                activity.time--;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        activity.codeHandler.sendEmptyMessage(0);
    }
}
