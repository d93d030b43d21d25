/*
 * Posts the given parameters and converts the models.couponList field of the reply into a Pager
 * through JsonParser.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.pelveza.WeCB.bean.Pager;
import com.pelveza.WeCB.util.JsonParser;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CouponListTask extends PostTransaction {

	public CouponListTask(TransactionEngine engine, HttpEngine httpEngine, String url, HashMap<String, String> params) {
		super(engine, httpEngine, url, params);
	}

	@Override
	public Object parseResponse(JSONObject json) {
		Object result = null;
		try {
			// optString turns a missing couponList into an empty string for the parser. Only a
			// missing or non-object models throws.
			String listJson = json.getJSONObject("models").optString("couponList");
			result = JsonParser.parse(listJson, Pager.class);
		} catch (JSONException e) {
			e.printStackTrace();
			// On that exception an empty Pager is returned, so this path never yields null.
			result = new Pager();
		}
		return result;
	}

}
