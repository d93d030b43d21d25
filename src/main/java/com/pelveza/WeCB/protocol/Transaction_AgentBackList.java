/*
 * POSTs to the agent commission-record list endpoint with the stored cookie and no body
 * parameters. The raw response JSON goes to notifyMessage when result.code is 1, and to
 * notifyError otherwise or when parsing fails.
 */
package com.pelveza.WeCB.protocol;

import android.net.Uri;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.http.HttpRequest;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.sylerix.netEngine.pal.IHttp;
import com.pelveza.WeCB.Manager.PwdManager;
import com.pelveza.WeCB.engine.HttpDataEngine;

import org.apache.http.cookie.Cookie;
import org.json.JSONObject;

public class Transaction_AgentBackList extends TransactionBase {
	private JSONObject mPara;

	public Transaction_AgentBackList(TransactionEngine transMgr, HttpEngine httpEngine, JSONObject para) {
		super(transMgr, httpEngine, 0);
		mPara = para;
	}

	@Override
	public void onTransact() {

		Uri.Builder builder = new Uri.Builder();
		builder.scheme("http");
		builder.appendEncodedPath("/mobile.server.example");
		builder.appendEncodedPath("client/commission/listAgentCommRecord.do");
		try {

			HttpRequest request = new HttpRequest(builder.build().toString(), "POST");
			// No params are attached; the cookie is set only when PwdManager holds one.
			Cookie cookie = PwdManager.cookie;
			if (cookie != null) {
				request.setCookie(PwdManager.cookie);
			}
			sendRequest(request);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onResponseSuccess(JSONObject resObj, IHttp http) {
		try {
			JSONObject jo = resObj;
			String result = jo.getString("result");
			HttpDataEngine.getInstance().getCallBackSize();

			JSONObject js = new JSONObject(result);
			String code = js.getString("code");// 状态码
			// code is read as text and converted; a non-numeric code throws NumberFormatException,
			// which is caught below and reported as an error.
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
}
