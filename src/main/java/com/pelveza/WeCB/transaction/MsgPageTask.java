/*
 * Builds a POST to pageMsgInfo.do under ApiUrls.msgApiUrl, with paging and filter values from the
 * given params as query parameters and the shared login cookie attached when present. The reply's
 * result field is a JSON string whose code decides the outcome: code 1 passes the whole response
 * to notifyMessage, anything else, including unparsable input, goes to notifyError.
 */
package com.pelveza.WeCB.transaction;

import android.net.Uri;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.http.HttpRequest;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.sylerix.netEngine.pal.IHttp;
import com.pelveza.WeCB.Manager.LoginManager;

import org.json.JSONObject;

public class MsgPageTask extends BaseTransaction {

	/**
	 * Source of msgType, pageSize, page and createTimeBegin for the query string.
	 */
	private JSONObject params;

	public MsgPageTask(TransactionEngine ae, HttpEngine ne,
					   JSONObject params) {
		super(ae, ne, 0);
		this.params = params;
	}

	@Override
	public void onResponseError(int errcode, Object data) {
		super.onResponseError(errcode, data);
	}

	@Override
	public void onResponseSuccess(JSONObject data, IHttp http) {
		try {
			String jsonStr = data.getString("result");

			JSONObject result = new JSONObject(jsonStr);

			// A non-numeric code throws NumberFormatException, which the catch treats like any
			// other parse failure.
			int code = Integer.parseInt(result.getString("code"));
			if (code == 1) {
				notifyMessage(data);
			} else {
				notifyError(data);
			}
			return;
		} catch (Exception ex) {
			ex.printStackTrace();
			notifyError(data);
		}
	}

	@Override
	public void onTransact() {

		// 组装 URLencoded
		Uri.Builder paramsBuilder = new Uri.Builder();

		paramsBuilder.scheme("http");
		paramsBuilder.appendEncodedPath(ApiUrls.msgApiUrl);
		paramsBuilder.appendEncodedPath("pageMsgInfo.do");

		try {
			// optString turns a missing key into an empty string, so params without page still
			// send page= rather than failing.
			paramsBuilder.appendQueryParameter("msgType",
					params.optString("msgType"));
			paramsBuilder.appendQueryParameter("pageSize",
					params.optString("pageSize"));
			paramsBuilder.appendQueryParameter("page", params.optString("page"));
			paramsBuilder.appendQueryParameter("createTimeBegin",
					params.optString("createTimeBegin"));

			HttpRequest req = new HttpRequest(paramsBuilder.build().toString(),"POST");

			if (LoginManager.cookie != null) {
				req.setCookie(LoginManager.cookie);
			}


			sendRequest(req);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
