/*
 * Posts the given parameters and converts the models.shopUserList array of the reply into a list
 * of MemberBean through JsonParser.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.pelveza.WeCB.bean.MemberBean;
import com.pelveza.WeCB.util.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopUserListTask extends PostTransaction {

	public ShopUserListTask(TransactionEngine engine, HttpEngine httpEngine,
			String url, HashMap<String, String> params) {
		super(engine, httpEngine, url, params);
	}

	@Override
	public Object parseResponse(JSONObject json) {
		Object result = null;
		try {
			// optJSONArray gives null when shopUserList is missing or not an array, and that null
			// is passed to the parser unchanged.
			JSONArray array = json.getJSONObject("models").optJSONArray(
					"shopUserList");
			result = JsonParser.parse(array,
					MemberBean.class);
		} catch (JSONException e) {
			e.printStackTrace();
			// A JSONException from the try block, such as models being absent, yields an empty
			// list rather than null.
			result = new ArrayList<MemberBean>();
		}
		return result;
	}

}
