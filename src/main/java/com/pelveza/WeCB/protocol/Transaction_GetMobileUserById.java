/*
 * Fetches a shop user and maps the "shopUser" text under "models" into a MemberBean with
 * JsonHandler.ObjectExecutor.
 */
package com.pelveza.WeCB.protocol;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.pelveza.WeCB.bean.MemberBean;
import com.pelveza.WeCB.util.JsonHandler;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Transaction_GetMobileUserById extends TransactionImpl {
	private JSONObject mPara;

	public Transaction_GetMobileUserById(TransactionEngine transMgr,
			HttpEngine httpEngine, String url, HashMap<String, String> params) {
		super(transMgr, httpEngine, url, params);
	}

	@Override
	public Object executeResponse(JSONObject resObj) {
		// Starting from a fresh MemberBean means a missing "models" object returns an empty bean
		// instead of null; otherwise the converter's result replaces it.
		MemberBean user = new MemberBean();
		try {
			JSONObject models = resObj.getJSONObject("models");
			String contactstr = models.optString("shopUser");
			user = JsonHandler.ObjectExecutor(contactstr, MemberBean.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return user;
	}
}
