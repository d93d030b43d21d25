/*
 * Sends the password reset on a background thread. The body carries the activity's psdId and the
 * MD5 of the first password field, and the reply goes to the activity's pwdCallback under code 3.
 */
package com.pelveza.WeCB.subactivity;

import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.util.Md5Utils;

import org.json.JSONException;
import org.json.JSONObject;

class ResetPwdThread extends Thread {
    final ResetPwdActivity activity;
    
    ResetPwdThread(ResetPwdActivity resetPwdActivity) {
        super();
        activity = resetPwdActivity;
    }
    
    public void run() {
        JSONObject json = new JSONObject();
        try {
            json.put("psdId", activity.psdId);
            // Only the hash goes into the body; the field is read on this thread after
            // ResetPwdClickListener has validated it.
            json.put("pwd", Md5Utils.md5(activity.et_pwd1.getText().toString()));
            ApiRequester.getInstance().setPassword(Integer.valueOf(3),
                    activity.pwdCallback, json);
        } catch(JSONException e) {
            e.printStackTrace();
        }
        super.run();
    }
}
