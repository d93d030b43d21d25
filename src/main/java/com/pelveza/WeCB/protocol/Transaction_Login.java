/*
 * Handles the login reply. Once the base class has processed the body, the JSESSIONID cookie is
 * saved to static fields of PwdManager and LoginManager, and executeResponse turns mobileUser
 * under models into a UserBean. The logout and device-registration transactions attach
 * PwdManager.cookie, so they carry the session only after a login has stored it.
 */
package com.pelveza.WeCB.protocol;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.sylerix.netEngine.pal.IHttp;
import com.fennotix.framework.util.JsonUtils;
import com.pelveza.WeCB.Manager.PwdManager;
import com.pelveza.WeCB.Manager.LoginManager;
import com.pelveza.WeCB.bean.UserBean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.http.cookie.Cookie;
import org.json.JSONException;
import org.json.JSONObject;

public class Transaction_Login extends TransactionImpl {
	public Transaction_Login(TransactionEngine transMgr, HttpEngine httpEngine,String url, HashMap<String, String> params) {
		super(transMgr, httpEngine,url, params);
	}
	
	@Override
	public void onResponseSuccess(byte[] response, IHttp iHttp) {
		super.onResponseSuccess(response, iHttp);
		List<Cookie> cookies = iHttp.getCookies();
		for (Iterator iterator = cookies.iterator(); iterator.hasNext();) {
			Cookie cookie = (Cookie) iterator.next();
			if (cookie.getName().equals("JSESSIONID")) {
				// Both managers share one Cookie instance, and the first JSESSIONID found wins
				// because the loop breaks here.
				PwdManager.cookie=LoginManager.cookie=cookie;
				break;
			}
		}
	}
	
	@Override
	public Object executeResponse(JSONObject resObj) {
		UserBean user=null;
		try {
			JSONObject jObj = resObj.getJSONObject("models");
			String str = jObj.getString("mobileUser");
			user=JsonUtils.executeObject(str, UserBean.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Stays null when models or mobileUser is missing, so callers must handle a null user.
		return user;
	}
}
