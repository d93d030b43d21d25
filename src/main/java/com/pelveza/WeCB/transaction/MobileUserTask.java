/*
 * Posts the given parameters and converts the models.mobileUser field of the reply into a UserBean
 * through JsonParser.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.pelveza.WeCB.bean.UserBean;
import com.pelveza.WeCB.util.JsonParser;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileUserTask extends PostTransaction {
	
	public MobileUserTask(TransactionEngine engine, HttpEngine httpEngine, String url,
			HashMap<String, String> params) {
		super(engine, httpEngine, url, params);
	}

	@Override
	public Object parseResponse(JSONObject json) {
		Object result = null;
		try {
			// Unlike LoginTask's getString, optString turns a missing mobileUser into an empty
			// string for the parser. Only a missing or non-object models leaves the result null.
			String user = json.getJSONObject("models").optString("mobileUser");
			result = JsonParser.parse(user, UserBean.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
}
