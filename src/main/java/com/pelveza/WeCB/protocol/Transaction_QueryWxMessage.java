/*
 * Deserializes the mobileUser entry under models into a UserBean, the same entry the login
 * transaction reads, but here through JsonHandler rather than JsonUtils.
 */
package com.pelveza.WeCB.protocol;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.pelveza.WeCB.bean.UserBean;
import com.pelveza.WeCB.util.JsonHandler;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Transaction_QueryWxMessage extends TransactionImpl {
	private JSONObject mPara;

	public Transaction_QueryWxMessage(TransactionEngine transMgr,
			HttpEngine httpEngine,String url, HashMap<String, String> params) {
		super(transMgr, httpEngine,url, params);
	}

	@Override
	public Object executeResponse(JSONObject resObj) {
		UserBean user = null;
		try {
			JSONObject jSonObj = resObj.getJSONObject("models");
			user = JsonHandler.ObjectExecutor(jSonObj.optString("mobileUser"), UserBean.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// No fallback object is built, so a missing models object leaves user null for the caller.
		return user;
	}
}
