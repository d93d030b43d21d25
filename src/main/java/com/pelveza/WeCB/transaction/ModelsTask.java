/*
 * Returns only the models object from the response, so callers read its keys themselves.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ModelsTask extends PostTransaction {

	public ModelsTask(TransactionEngine ae, HttpEngine ne, String url,
			HashMap parameters) {
		super(ae, ne, url, parameters);
	}

	@Override
	public Object parseResponse(JSONObject jsonObject) {
		JSONObject result = null;
		try {
			result = jsonObject.getJSONObject("models");
		} catch (JSONException e) {
			e.printStackTrace();
			// A response without models yields an empty JSONObject, so the result is never null.
			result = new JSONObject();
		}
		return result;
	}

}
