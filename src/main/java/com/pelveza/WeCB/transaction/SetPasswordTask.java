/*
 * Sets a new password through the user API's setPsd.do endpoint. It posts psdId and pwd as a UTF-8
 * form body, with the session cookie when one is stored. The reply's nested result code picks
 * notifyMessage for code 1 and notifyError otherwise.
 */
package com.pelveza.WeCB.transaction;

import android.net.Uri;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.http.HttpRequest;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.sylerix.netEngine.pal.IHttp;
import com.pelveza.WeCB.Manager.LoginManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class SetPasswordTask extends BaseTransaction {

	private JSONObject params;

	public SetPasswordTask(TransactionEngine engine, HttpEngine httpEngine,
			JSONObject params) {
		super(engine, httpEngine, 0);
		this.params = params;
	}

	/**
	 * Left empty, so exceptions handed to this task are dropped here.
	 */
	@Override
	public void onTransactException(Exception e) {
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
		builder.appendEncodedPath("setPsd.do");
		try {
			// Both values go in the request body rather than the query string. getString throws if
			// either key is missing, and the catch then skips sending.
			List<NameValuePair> form = new ArrayList<NameValuePair>();
			form.add(new BasicNameValuePair("psdId", params.getString("psdId")));
			form.add(new BasicNameValuePair("pwd", params.getString("pwd")));
			HttpRequest request = new HttpRequest(builder.build().toString(),
					"POST");
			// UrlEncodedFormEntity percent-encodes each pair, so a pwd of a&b is sent as pwd=a%26b
			// and cannot break the form.
			request.setHttpEntity(new UrlEncodedFormEntity(form, "UTF-8"));
			// The cookie comes from LoginManager, which LoginTask fills from the JSESSIONID it
			// receives at login.
			if (LoginManager.cookie != null) {
				request.setCookie(LoginManager.cookie);
			}
			sendRequest(request);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResponseSuccess(JSONObject json, IHttp http) {
		try {
			// result is a string holding JSON and is parsed again before code is read. A missing
			// key or a non-numeric code goes to notifyError.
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
}
