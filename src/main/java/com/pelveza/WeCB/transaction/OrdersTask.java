/*
 * Posts the given parameters and converts the models.orders field of the reply into a TransPage
 * through JsonParser.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.pelveza.WeCB.bean.TransPage;
import com.pelveza.WeCB.util.JsonParser;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class OrdersTask extends PostTransaction {

	public OrdersTask(TransactionEngine engine, HttpEngine httpEngine, String url, HashMap<String, String> params) {
		super(engine, httpEngine, url, params);
	}

	@Override
	public Object parseResponse(JSONObject json) {
		Object result = null;
		try {
			// optString turns a missing orders key into an empty string for the parser. Only a
			// missing or non-object models throws.
			String orders = json.getJSONObject("models").optString("orders");
			result = JsonParser.parse(orders, TransPage.class);
		} catch (JSONException e) {
			e.printStackTrace();
			// On that exception the caller gets an empty TransPage instead of null.
			result = new TransPage();
		}
		return result;
	}

}
