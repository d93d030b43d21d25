/*
 * Converts the config array under models into a list of SystemConfig beans for the caller.
 */
package com.pelveza.WeCB.protocol;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.pelveza.WeCB.bean.SystemConfig;
import com.pelveza.WeCB.util.JsonHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Transaction_GetSmsAndPhoneConfig extends TransactionImpl {
	private JSONObject mPara;

	public Transaction_GetSmsAndPhoneConfig(TransactionEngine transMgr,
			HttpEngine httpEngine,String url, HashMap<String, String> params) {
		super(transMgr, httpEngine,url, params);
	}

	@Override
	public Object executeResponse(JSONObject resObj) {
		List<SystemConfig> list=null;
		try {
			JSONObject jObj = resObj.getJSONObject("models");
			JSONArray jarray=jObj.optJSONArray("config");
			list = JsonHandler.arrayExecutor(jarray, SystemConfig.class);
		} catch (JSONException e) {
			e.printStackTrace();
			// Here the empty-list fallback sits inside the catch, so it replaces the result only
			// when models is missing; a null from arrayExecutor is returned unchanged.
			list=new ArrayList<SystemConfig>();
		}
		return list;
	}
}
