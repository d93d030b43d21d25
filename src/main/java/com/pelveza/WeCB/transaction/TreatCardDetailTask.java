/*
 * Posts the given parameters and converts the models.treatCardDetail array of the reply into
 * OrderProduct items through JsonParser.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.pelveza.WeCB.bean.OrderProduct;
import com.pelveza.WeCB.util.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TreatCardDetailTask extends PostTransaction {

	public TreatCardDetailTask(TransactionEngine engine, HttpEngine httpEngine, String url, HashMap<String, String> params) {
		super(engine, httpEngine, url, params);
	}

	@Override
	public Object parseResponse(JSONObject json) {
		Object result = null;
		try {
			// optJSONArray returns null when treatCardDetail is missing or is not an array, and
			// that null goes straight to the parser.
			JSONArray treatCard = json.getJSONObject("models").optJSONArray("treatCardDetail");
			result = JsonParser.parse(treatCard, OrderProduct.class);
		} catch (JSONException e) {
			e.printStackTrace();
			// When a JSONException is thrown, for example because models is missing, the caller
			// gets an empty list instead of null.
			result = new ArrayList<OrderProduct>();
		}
		return result;
	}

}
