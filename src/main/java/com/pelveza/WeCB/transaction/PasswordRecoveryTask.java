/*
 * Posts bindMobile and checkNumber as a UTF-8 form to getPsdRecovery.do under ApiUrls.userApiUrl.
 * On a reply it stores the JSESSIONID cookie in both LoginManager.cookie and PwdManager.cookie, so
 * later requests reading either field share that session, then parses the result string and calls
 * notifyMessage for code 1 and notifyError otherwise.
 */
package com.pelveza.WeCB.transaction;

import android.net.Uri;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.http.HttpRequest;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.sylerix.netEngine.pal.IHttp;
import com.pelveza.WeCB.Manager.LoginManager;
import com.pelveza.WeCB.Manager.PwdManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.cookie.Cookie;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class PasswordRecoveryTask extends BaseTransaction {

	/**
	 * Must hold bindMobile and checkNumber; getString throws for either missing key, and the catch
	 * in onTransact then drops the request.
	 */
	private JSONObject params;

	public PasswordRecoveryTask(TransactionEngine ae, HttpEngine ne,
                                JSONObject params) {
		super(ae, ne, 0);
		this.params = params;
	}

	@Override
	public void onResponseSuccess(JSONObject data, IHttp http) {
		try {
			String jsonStr = data.getString("result");

			JSONObject result = new JSONObject(jsonStr);

			// 保存会话 cookie
			List<Cookie> cookies = http.getCookies();
			// The cookie is saved before the code check, so it is kept even when code is not 1;
			// only the first JSESSIONID match, compared case-sensitively, is used.
			for (Cookie cookie : cookies) {
				String cookieName = cookie.getName();
				if (cookieName.equals("JSESSIONID")) {
					LoginManager.cookie = PwdManager.cookie = cookie;
					break;
				}
			}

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
	public void onTransact()
	{

		// 组装 URLencoded
		Uri.Builder paramsBuilder = new Uri.Builder();

		paramsBuilder.scheme("http");
		paramsBuilder.appendEncodedPath(ApiUrls.userApiUrl);
		paramsBuilder.appendEncodedPath("getPsdRecovery.do");

		try {

			List<NameValuePair> form = new ArrayList<NameValuePair>();
			form.add(new BasicNameValuePair("bindMobile", params.getString("bindMobile")));
			form.add(new BasicNameValuePair("checkNumber", params.getString("checkNumber")));

			HttpRequest req = new HttpRequest(paramsBuilder.build().toString(),
					"POST");
			// The UTF-8 form entity percent-encodes names and values.
			req.setHttpEntity(new UrlEncodedFormEntity(form, "UTF-8"));
			sendRequest(req);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
