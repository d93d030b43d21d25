/*
 * Parses the userBirth text under models into a Pager, with no try block because every lookup here
 * uses opt methods that do not throw for missing keys.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.pelveza.WeCB.bean.Pager;
import com.pelveza.WeCB.util.JsonParser;

import java.util.HashMap;

import org.json.JSONObject;

public class UserBirthTask extends PostTransaction {

	public UserBirthTask(TransactionEngine ae, HttpEngine ne, String url,
			HashMap parameters) {
		super(ae, ne, url, parameters);
	}

	@Override
	public Object parseResponse(JSONObject object) {
		// A response without models keeps this new Pager as the result.
		Pager result = new Pager();
		JSONObject models = object.optJSONObject("models");
		if (models != null) {
			String str = models.optString("userBirth");
			result = JsonParser.fromJson(str, Pager.class);
		}
		return result;
	}

}
