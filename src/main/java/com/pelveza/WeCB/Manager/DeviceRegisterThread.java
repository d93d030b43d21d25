/*
 * Registers the device for push without blocking the caller: run builds a JSON body from the model
 * name, the token and fixed type and status codes. It then sends the body through ApiRequester,
 * passing the receiver's pushCallback and REGISTER_DEVICE as an Integer tag for the result.
 */
package com.pelveza.WeCB.Manager;

import android.os.Build;

import com.pelveza.WeCB.api.ApiRequester;

import org.json.JSONException;
import org.json.JSONObject;

class DeviceRegisterThread extends Thread{
  String token;
  final WeCBPushReceiver receiver ;



  DeviceRegisterThread(WeCBPushReceiver receiver,String token) {
		super();
		this.token = token;
		this.receiver = receiver;
	}

	@Override
	public void run() {
    JSONObject postData = new JSONObject();
    try {
    	postData.put("pushType", 4);//安卓推送
      postData.put("name", Build.MODEL);
      postData.put("token", token);
      postData.put("deviceType", 1);//0-苹果,1-安卓
      postData.put("status", 1);//0-失效,1-有效
      ApiRequester.getInstance().registerDevice(Integer.valueOf(WeCBPushReceiver.REGISTER_DEVICE), receiver.pushCallback,postData);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    super.run();
  }
}
