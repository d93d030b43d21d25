/*
 * Posts login parameters and parses models.mobileUser into a UserBean. After a successful reply it
 * also stores the JSESSIONID cookie, which LogoutTask, RegisterDeviceTask and SetPasswordTask
 * later attach to their requests through LoginManager.cookie.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.sylerix.netEngine.pal.IHttp;
import com.pelveza.WeCB.Manager.LoginManager;
import com.pelveza.WeCB.Manager.PwdManager;
import com.pelveza.WeCB.bean.UserBean;
import com.fennotix.framework.util.JsonUtils;

import java.util.HashMap;
import java.util.List;

import org.apache.http.cookie.Cookie;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginTask extends PostTransaction{
	
	public LoginTask(TransactionEngine engine, HttpEngine httpEngine, String url,
			HashMap<String, String> params) {
		super(engine, httpEngine, url, params);
	}
	
	@Override
	public Object parseResponse(JSONObject json) {
		Object result = null;
		try {
			// Unlike optString, getString throws when mobileUser is missing. A missing user or a
			// missing models therefore yields a null result.
			String user = json.getJSONObject("models").getString("mobileUser");
			result = JsonUtils.parse(user, UserBean.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	@Override
	public void onResponseSuccess(byte[] body, IHttp http) {
		super.onResponseSuccess(body, http);
		// keep the session cookie for later requests
		List<Cookie> cookies = http.getCookies();
		// Only the first JSESSIONID cookie is kept, and LoginManager and PwdManager share the same
		// Cookie object. If none is present, both keep whatever value they held before.
		for (Cookie cookie : cookies) {
			if (cookie.getName().equals("JSESSIONID")) {
				LoginManager.cookie = PwdManager.cookie = cookie;
				break;
			}
		}
	}
}
