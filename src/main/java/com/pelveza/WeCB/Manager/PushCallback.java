/*
 * Receives the outcome of push device registration and logs it, success or error, under the
 * WeCB_PUSH tag. It logs only calls whose supportData equals WeCBPushReceiver.REGISTER_DEVICE and
 * ignores all others.
 */
package com.pelveza.WeCB.Manager;

import android.util.Log;

import com.pelveza.WeCB.api.TransactionCallback;

class PushCallback extends TransactionCallback{
	final WeCBPushReceiver receiver ;
	PushCallback(WeCBPushReceiver receiver){
		this.receiver = receiver;
	}
	@Override
	public void onResult(int action, Object result, Object supportData, Object extra) {
		if(supportData.equals(WeCBPushReceiver.REGISTER_DEVICE)){
			Log.e("WeCB_PUSH", "推送服务设备注册成功");
		}
	}

	@Override
	public void onError(int action, Object error, Object supportData, Object extra) {
		if(supportData.equals(WeCBPushReceiver.REGISTER_DEVICE)){
			Log.e("WeCB_PUSH", error.toString());
		}
	}
}
