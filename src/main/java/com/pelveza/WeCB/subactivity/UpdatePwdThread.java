/*
 * Sends the password-change request on its own thread. The texts of et1 and et2 each go through
 * Md5Utils.md5 into the "psd" and "newPsd" fields.
 */
package com.pelveza.WeCB.subactivity;

import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.util.Md5Utils;

import org.json.JSONException;
import org.json.JSONObject;

class UpdatePwdThread extends Thread {
  final UpdatePwdActivity activity;

  UpdatePwdThread(UpdatePwdActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    try {
      JSONObject request_json = new JSONObject();
      request_json.put("psd", Md5Utils.md5(activity.et1.getText().toString()));
      request_json.put("newPsd", Md5Utils.md5(activity.et2.getText().toString()));
      // Tag 24 is the value UpdatePwdCallback checks for; the activity's requestCallback receives
      // the reply.
      ApiRequester.getInstance().updatePassword(Integer.valueOf(24), activity.requestCallback, request_json);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    super.run();
  }
}
