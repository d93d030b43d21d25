/*
 * Pulls the openBank array out of models.constant and converts it with JsonParser.toList,
 * returning an empty ArrayList whenever nothing was produced.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.pelveza.WeCB.util.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OpenBankListTask extends PostTransaction {

	public OpenBankListTask(TransactionEngine ae, HttpEngine ne, String url,
                            HashMap parameters) {
		super(ae, ne, url, parameters);
	}

	@Override
	public Object parseResponse(JSONObject object) {
		List openBank = null;
		try {
			JSONObject models = object.getJSONObject("models");
			// optJSONObject returns null for a missing constant, so that case skips the extraction
			// instead of throwing.
			JSONObject modelsClient = models.optJSONObject("constant");
			if (modelsClient != null) {
				String str = modelsClient.optString("openBank");
				JSONArray jsonArray = modelsClient.optJSONArray("openBank");
				openBank = JsonParser.toList(jsonArray);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Covers a missing models object, a missing constant and any null from toList alike, so
		// callers get a list instead of null.
		if (openBank == null) {
			openBank = new ArrayList<>();
		}
		return openBank;
	}

}
