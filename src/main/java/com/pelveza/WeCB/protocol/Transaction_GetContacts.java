/*
 * Fetches contacts and maps the "contact" text under "models" into a Pager with
 * JsonUtils.executeObject.
 */
package com.pelveza.WeCB.protocol;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.fennotix.framework.util.JsonUtils;
import com.pelveza.WeCB.bean.Pager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Transaction_GetContacts extends TransactionImpl {

	public Transaction_GetContacts(TransactionEngine transMgr,
			HttpEngine httpEngine, String url, HashMap<String, String> params) {
		super(transMgr, httpEngine, url, params);
	}

	@Override
	public Object executeResponse(JSONObject resObj) {
		Pager result = null;

		try {
			JSONObject models = resObj.getJSONObject("models");
			String contactstr = models.optString("contact");
			result = JsonUtils.executeObject(contactstr, Pager.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

}
