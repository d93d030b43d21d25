/*
 * POSTs to the account-detail endpoint with the stored cookie and no body parameters. The raw
 * response JSON goes to notifyMessage when its result code is 1, and to notifyError otherwise or
 * on any parse failure.
 */
package com.pelveza.WeCB.protocol;

import android.net.Uri;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.http.HttpRequest;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.sylerix.netEngine.pal.IHttp;
import com.pelveza.WeCB.Manager.PwdManager;

import org.apache.http.cookie.Cookie;
import org.json.JSONObject;

public class Transaction_AccountDetail extends TransactionBase {
	private JSONObject mPara;

	public Transaction_AccountDetail(TransactionEngine transMgr, HttpEngine httpEngine, JSONObject para) {
		super(transMgr, httpEngine, 0);
		mPara = para;
	}

	@Override
	public void onTransact() {

		Uri.Builder builder = new Uri.Builder();
		builder.scheme("http");
		// /client/shop/accountDetail.do
		builder.appendEncodedPath("/mobile.server.example");
		builder.appendEncodedPath("client/shop/accountDetail.do");
		try {

			HttpRequest request = new HttpRequest(builder.build().toString(), "POST");
			Cookie cookie = PwdManager.cookie;
			if (cookie != null) {
				request.setCookie(PwdManager.cookie);
			}
			sendRequest(request);
			System.out.println(builder.build().toString());
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onResponseSuccess(JSONObject resObj, IHttp http) {
		try {
			JSONObject jo = resObj;
			// result is taken as a string and parsed again, and code is read as text and then
			// converted, so "1" and 1 both count as success; a non-numeric code throws and is
			// reported as an error.
			String result = jo.getString("result");

			JSONObject js = new JSONObject(result);
			String code = js.getString("code");// 状态码
			int num = Integer.parseInt(code);

			if (num == 1) {
				notifyMessage(resObj);
			} else {
				notifyError(resObj);
			}
		} catch (Exception e) {
			e.printStackTrace();
			notifyError(resObj);
		}
	}

	@Override
	public void onResponseError(int errCode, Object err) {
		super.onResponseError(errCode, err);
	}

}
