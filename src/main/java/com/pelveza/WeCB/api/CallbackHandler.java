/*
 * Turns messages sent to a callback's Handler back into calls on that callback. A what of 1 goes
 * to onError and a what of 2 goes to onResult, each passing arg2 and the three payload fields; any
 * other what is ignored.
 */
package com.pelveza.WeCB.api;

import android.os.Handler;
import android.os.Message;

class CallbackHandler extends Handler {

	final TransactionCallback owner;

	CallbackHandler(TransactionCallback owner) {
		this.owner = owner;
	}

	public void handleMessage(Message msg) {
		CallbackPayload payload = (CallbackPayload) msg.obj;
		switch (msg.what) {
		case 1: // error
			owner.onError(msg.arg2, payload.first, payload.second, payload.third);
			break;
		case 2: // result
			owner.onResult(msg.arg2, payload.first, payload.second, payload.third);
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
