/*
 * Posts the given parameters through PostTransaction and turns the JSON reply into the commission
 * value found under models.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CommissionTask extends PostTransaction {

	public CommissionTask(TransactionEngine engine, HttpEngine httpEngine,
			String url, HashMap<String, String> params) {
		super(engine, httpEngine, url, params);
	}
	@Override
	public Object parseResponse(JSONObject json) {
		Object result = null;
		try{
			String commission = json.getJSONObject("models").optString(
					"commission");
			result = commission;
		}catch (JSONException e) {
			e.printStackTrace();
		}
		// optString gives an empty string, not null, for a missing commission key. So result stays
		// null only when getJSONObject throws because models is absent or not an object, and then
		// the whole reply is returned instead.
		if(result==null){
			result = json;
		}
		return result;
	}

}
