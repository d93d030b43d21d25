/*
 * Registers this device with the user API's registerDevice.do endpoint. It sends name, token,
 * deviceType, pushType and status from params as query parameters, plus the session cookie when
 * one is stored. The reply's nested result code chooses notifyMessage or notifyError, and a
 * pending-count request starts whenever the reply has a result field.
 */
package com.pelveza.WeCB.transaction;

import android.net.Uri;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.http.HttpRequest;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.sylerix.netEngine.pal.IHttp;
import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.Manager.LoginManager;

import org.json.JSONObject;

public class RegisterDeviceTask extends BaseTransaction {
	private JSONObject params;

	public RegisterDeviceTask(TransactionEngine engine, HttpEngine httpEngine,
			JSONObject params) {
		super(engine, httpEngine, 0);
		this.params = params;
	}

	@Override
	public void onResponseSuccess(JSONObject json, IHttp http) {
		try {
			String resultStr = json.getString("result");
			// This runs before the code check, so it fires even when the code is not 1 or result
			// is not valid JSON. Only a missing result key skips it.
			ApiRequester.getInstance().getPendingCount();
			JSONObject result = new JSONObject(resultStr);
			int code = Integer.parseInt(result.getString("code"));
			// Only code 1 is success; any other code, or an exception while decoding, goes to
			// notifyError with the whole reply.
			if (code == 1) {
				notifyMessage(json);
			} else {
				notifyError(json);
			}
		} catch (Exception e) {
			e.printStackTrace();
			notifyError(json);
		}
	}

	@Override
	public void onTransact() {
		Uri.Builder builder = new Uri.Builder();
		builder.scheme("http");
		builder.appendEncodedPath(ApiUrls.userApiUrl);
		builder.appendEncodedPath("registerDevice.do");
		// optString yields an empty string for a missing key, so all five parameters are always
		// sent, possibly empty, and appendQueryParameter encodes each value.
		builder.appendQueryParameter("name", params.optString("name"));
		builder.appendQueryParameter("token", params.optString("token"));
		builder.appendQueryParameter("deviceType", params
				.optString("deviceType"));
		builder.appendQueryParameter("pushType", params.optString("pushType"));
		builder.appendQueryParameter("status", params.optString("status"));
		try {
			HttpRequest request = new HttpRequest(builder.build().toString(),
					"POST");
			if(LoginManager.cookie!=null){
				request.setCookie(LoginManager.cookie);
			}
			sendRequest(request);
		} catch (Exception e) {
			// A failure while building or sending is only printed here, and no request goes out.
			e.printStackTrace();
		}

	}

}
