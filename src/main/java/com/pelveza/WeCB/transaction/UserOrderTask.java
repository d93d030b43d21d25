/*
 * Posts the given parameters and converts the models.userOrder field of the reply into a single
 * UserOrder through JsonParser.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.pelveza.WeCB.bean.UserOrder;
import com.pelveza.WeCB.util.JsonParser;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UserOrderTask extends PostTransaction {

	public UserOrderTask(TransactionEngine engine, HttpEngine httpEngine,
			String url, HashMap<String, String> params) {
		super(engine, httpEngine, url, params);
	}

	@Override
	public Object parseResponse(JSONObject json) {
		Object result = null;
		try {
			// A missing userOrder reaches the parser as an empty string from optString.
			String detailJson = json.getJSONObject("models").optString(
					"userOrder");
			result = JsonParser.parse(detailJson, UserOrder.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// This check covers both a JSONException and a parser that returns null, so callers always
		// get a UserOrder, possibly an empty one.
		if (result == null) {
			result = new UserOrder();
		}
		return result;
	}

}
