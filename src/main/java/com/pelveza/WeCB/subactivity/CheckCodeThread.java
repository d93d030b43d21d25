/*
 * Background thread that puts the ForgetPwdActivity's bindMobile and checkCode into a JSON body
 * and sends it to the verify-check-code API with serial 2, answering through the activity's
 * callback. If building the JSON fails the error is only logged and no request is sent.
 */
package com.pelveza.WeCB.subactivity;

import com.pelveza.WeCB.api.ApiRequester;

import org.json.JSONException;
import org.json.JSONObject;

class CheckCodeThread extends Thread {
    final ForgetPwdActivity activity;
    
    CheckCodeThread(ForgetPwdActivity forgetPwdActivity) {
        activity = forgetPwdActivity;
    }

    @Override
    public void run() {
        JSONObject object = new JSONObject();
        try {
            object.put("bindMobile", activity.bindMobile);
            object.put("checkNumber", activity.checkCode);
            ApiRequester.getInstance().verifyCheckCode(2, activity.callback , object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        super.run();
    }
}
