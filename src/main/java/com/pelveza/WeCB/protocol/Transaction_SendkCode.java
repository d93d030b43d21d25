/*
 * Sends the bindMobile value from the caller's JSON to getPsdCheckNo.do as a query parameter on a
 * POST, with no body and no cookie. onResponseSuccess parses the code nested in the result field.
 * A code of 1 is reported as a message; any other value, or a parse failure, is reported as an
 * error.
 */
package com.pelveza.WeCB.protocol;

import android.net.Uri;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.http.HttpRequest;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.sylerix.netEngine.pal.IHttp;

import org.json.JSONObject;

public class Transaction_SendkCode extends TransactionBase {
	private JSONObject mPara;
	public Transaction_SendkCode(TransactionEngine transMgr,
			HttpEngine httpEngine,JSONObject mPara) {
		super(transMgr, httpEngine, 0);
		this.mPara=mPara;
	}

	@Override
	public void onTransact() {
		Uri.Builder b = new Uri.Builder();
		b.scheme("http");
		b.appendEncodedPath("/api.shopserver.example/client/mobileuser");
		b.appendEncodedPath("getPsdCheckNo.do");
		try {
			// appendQueryParameter percent-encodes the value, so "+86 1" becomes %2B86%201; a
			// missing key throws here and the send is skipped.
			b.appendQueryParameter("bindMobile", mPara.getString("bindMobile"));
			HttpRequest request = new HttpRequest(b.build().toString(), "POST");
			sendRequest(request);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResponseError(int errorCode, Object error) {
		super.onResponseError(errorCode, error);
	}

	@Override
	public void onTransactException(Exception ex) {

	}

	@Override
	public void onResponseSuccess(JSONObject resObj, IHttp http) {
		try {
			String sd = resObj.getString("result");
			// result is JSON text that must be parsed a second time before code can be read.
			JSONObject js = new JSONObject(sd);
			String codes = js.getString("code");
			int i = Integer.parseInt(codes);
			if (i == 1) {
				notifyMessage(resObj);
			}else{
				notifyError(resObj);
			}
		} catch (Exception e) {
			e.printStackTrace();
			notifyError(resObj);
		}
	}
}
