/*
 * Sends a POST to the user API's loginOut.do endpoint with the stored session cookie, then reports
 * the outcome from the code inside the reply's result field. onTransact builds and sends the
 * request, and onResponseSuccess decodes the reply and calls notifyMessage or notifyError.
 */
package com.pelveza.WeCB.transaction;

import android.net.Uri;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.http.HttpRequest;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.sylerix.netEngine.pal.IHttp;
import com.pelveza.WeCB.Manager.LoginManager;

import org.json.JSONObject;

public class LogoutTask extends BaseTransaction {
	private JSONObject params;

	public LogoutTask(TransactionEngine engine, HttpEngine httpEngine,
			JSONObject params) {
		super(engine, httpEngine, 0);
		this.params = params;
	}

	@Override
	public void onResponseSuccess(JSONObject json, IHttp http) {
		try {
			// The result field holds JSON encoded as a string, so it is parsed a second time. Its
			// code is also a string and is read as an int, and only code 1 counts as success.
			String resultStr = json.getString("result");
			JSONObject result = new JSONObject(resultStr);
			int code = Integer.parseInt(result.getString("code"));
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
	public void onResponseError(int code, Object message) {
		super.onResponseError(code, message);
	}

	@Override
	public void onTransact() {
		Uri.Builder builder = new Uri.Builder();
		builder.scheme("http");
		// appendEncodedPath adds ApiUrls.userApiUrl without re-encoding it, so the value must
		// already be URL-safe.
		builder.appendEncodedPath(ApiUrls.userApiUrl);
		builder.appendEncodedPath("loginOut.do");
		try {
			HttpRequest request = new HttpRequest(builder.build().toString(),
					"POST");
			// With no stored cookie the request goes out without a session.
			if (LoginManager.cookie != null) {
				request.setCookie(LoginManager.cookie);
			}
			sendRequest(request);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
