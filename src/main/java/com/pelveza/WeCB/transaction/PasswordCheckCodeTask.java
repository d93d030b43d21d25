/*
 * Asks the user API's getPsdCheckNo.do endpoint for a password check code for the bindMobile
 * number in params, then reports the outcome from the code nested in the reply. Unlike the other
 * hand-built requests in this package, no session cookie is attached.
 */
package com.pelveza.WeCB.transaction;

import android.net.Uri;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.http.HttpRequest;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.sylerix.netEngine.pal.IHttp;

import org.json.JSONObject;

public class PasswordCheckCodeTask extends BaseTransaction {

	private JSONObject params;

	public PasswordCheckCodeTask(TransactionEngine engine, HttpEngine httpEngine,
			JSONObject params) {
		super(engine, httpEngine, 0);
		this.params = params;
	}

	@Override
	public void onResponseError(int code, Object message) {
		super.onResponseError(code, message);
	}

	@Override
	public void onTransact() {
		Uri.Builder builder = new Uri.Builder();
		builder.scheme("http");
		builder.appendEncodedPath(ApiUrls.userApiUrl);
		builder.appendEncodedPath("getPsdCheckNo.do");
		try {
			// bindMobile goes in the query string, encoded by appendQueryParameter. getString
			// throws if the key is missing, and the catch then returns without sending anything.
			builder.appendQueryParameter("bindMobile", params
					.getString("bindMobile"));
			HttpRequest request = new HttpRequest(builder.build().toString(),
					"POST");
			sendRequest(request);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResponseSuccess(JSONObject json, IHttp http) {
		try {
			// result is a JSON string that is parsed again. Only code 1 calls notifyMessage; other
			// codes and any parse or number failure call notifyError with the whole reply.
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

	/**
	 * The empty body means exceptions passed here are ignored by this task.
	 */
	@Override
	public void onTransactException(Exception exception) {
	}
}
