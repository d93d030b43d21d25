/*
 * Posts psd and newPsd from the caller's JSON to resetPsd.do as a UTF-8 URL-encoded form,
 * attaching PwdManager.cookie when it is set. When the reply arrives, onResponseSuccess reads the
 * code nested in result. It notifies a message for 1 and an error for anything else.
 */
package com.pelveza.WeCB.protocol;

import android.net.Uri;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.http.HttpRequest;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.sylerix.netEngine.pal.IHttp;
import com.pelveza.WeCB.Manager.PwdManager;
import com.pelveza.WeCB.engine.HttpDataEngine;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class Transaction_UpdatePwd extends TransactionBase {
	private JSONObject mPara;
	public Transaction_UpdatePwd(TransactionEngine transMgr,
			HttpEngine httpEngine,JSONObject mPara) {
		super(transMgr, httpEngine, 0);
		this.mPara=mPara;
	}

	@Override
	public void onTransact() {
		Uri.Builder b = new Uri.Builder();
		b.scheme("http");
		b.appendEncodedPath("/api.shopserver.example/client/mobileuser");
		b.appendEncodedPath("resetPsd.do");
		try {
			List<NameValuePair> form = new ArrayList<NameValuePair>();
			form.add(new BasicNameValuePair("psd", mPara.getString("psd")));
			form.add(new BasicNameValuePair("newPsd", mPara.getString("newPsd")));
			HttpRequest request = new HttpRequest(b.build().toString(), "POST");
			// Both values go in the body rather than the URL; for example, psd "a&b" is encoded as
			// psd=a%26b.
			request.setHttpEntity(new UrlEncodedFormEntity(form, "UTF-8"));
			if(PwdManager.cookie!=null){
				request.setCookie(PwdManager.cookie);
			}
			sendRequest(request);
		} catch (Exception e) {
			// A missing psd or newPsd key makes getString throw before sendRequest, so nothing is
			// sent.
			e.printStackTrace();
		}
	}

	@Override
	public void onResponseSuccess(JSONObject resObj, IHttp http) {
		try {
			String result = resObj.getString("result");
			int i = HttpDataEngine.getInstance().getCallBackSize();
			JSONObject js = new JSONObject(result);
			String codes = js.getString("code");
			int code = Integer.parseInt(codes);
			if (code == 1) {
				notifyMessage(resObj);
			} else {
				notifyError(resObj);
			}
		} catch (Exception e) {
			// Missing fields or an unparseable code land here and are reported as an error with
			// the raw response.
			e.printStackTrace();
			notifyError(resObj);
		}
	}
}
