/*
 * Parses the cardinfo entry under models into a Pager through JsonParser.fromJson.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.pelveza.WeCB.bean.Pager;
import com.pelveza.WeCB.util.JsonParser;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CardInfoTask extends PostTransaction {

	public CardInfoTask(TransactionEngine ae, HttpEngine ne, String url,
			HashMap parameters) {
		super(ae, ne, url, parameters);
	}

	@Override
	public Object parseResponse(JSONObject object) {
		Pager result = null;
		try {
			JSONObject model = object.getJSONObject("models");
			// optString yields an empty string instead of throwing when cardinfo is absent, so
			// only a missing models object reaches the catch.
			String str = model.optString("cardinfo");
			result = JsonParser.fromJson(str, Pager.class);
		} catch (JSONException e) {
			e.printStackTrace();
			// On that failure a fresh Pager is returned in place of null.
			result = new Pager();
		}
		return result;
	}

}
