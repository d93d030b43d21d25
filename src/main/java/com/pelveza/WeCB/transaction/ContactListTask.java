/*
 * Reads the contact entry under models and parses it into a Pager with JsonUtils.parseObject.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.fennotix.framework.json.JsonUtils;
import com.pelveza.WeCB.bean.Pager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactListTask extends PostTransaction {

	public ContactListTask(TransactionEngine ae, HttpEngine ne, String url,
                           HashMap parameters) {
		super(ae, ne, url, parameters);
	}
	
	@Override
	public Object parseResponse(JSONObject resultJSONObject) {
		Pager result = null;
		try {
			JSONObject models = resultJSONObject.getJSONObject("models");
			// A missing contact key gives an empty string here; only a missing models object
			// throws, and then the catch leaves result null, which is what the method returns.
			String str = models.optString("contact");
			result = JsonUtils.parseObject(str, Pager.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

}
