/*
 * Posts the given parameters and returns the raw incomeDetail object found under models in the
 * reply.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class IncomeDetailTask extends PostTransaction {

	public IncomeDetailTask(TransactionEngine engine, HttpEngine httpEngine,
			String url, HashMap<String, String> params) {
		super(engine, httpEngine, url, params);
	}
	@Override
	public Object parseResponse(JSONObject json) {
		Object result = null;
		try{
			// optJSONObject returns null when incomeDetail is missing or not an object, and the
			// catch also leaves null when models is absent. Callers get a JSONObject or null, not
			// a bean.
			result = json.getJSONObject("models").optJSONObject(
					"incomeDetail");
		}catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

}
