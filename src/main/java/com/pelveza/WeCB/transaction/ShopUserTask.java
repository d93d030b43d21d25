/*
 * Parses the shopUser text under models into a MemberBean through JsonParser.fromJson.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.pelveza.WeCB.bean.MemberBean;
import com.pelveza.WeCB.util.JsonParser;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopUserTask extends PostTransaction {

	public ShopUserTask(TransactionEngine ae, HttpEngine ne, String url,
                        HashMap parameters) {
		super(ae, ne, url, parameters);
	}

	@Override
	public Object parseResponse(JSONObject object) {
		// Starting from a new MemberBean means a missing models object, which throws before the
		// assignment below, still returns a bean rather than null.
		MemberBean mb = new MemberBean();
		try {
			JSONObject models = object.getJSONObject("models");
			// A missing shopUser gives an empty string to fromJson instead of an exception.
			String shopUserStr = models.optString("shopUser");
			mb = JsonParser.fromJson(shopUserStr, MemberBean.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mb;
	}

}
