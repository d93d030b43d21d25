/*
 * Fetches alert types through TransactionImpl and converts the "contactRecordType" text under
 * "models" into a Pager with JsonHandler.ObjectExecutor.
 */
package com.pelveza.WeCB.protocol;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.pelveza.WeCB.bean.Pager;
import com.pelveza.WeCB.util.JsonHandler;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Transaction_GetAlertType extends TransactionImpl {

	private JSONObject mPara;

	public Transaction_GetAlertType(TransactionEngine transMgr,
			HttpEngine httpEngine, String url, HashMap<String, String> params) {
		super(transMgr, httpEngine, url, params);
	}

	@Override
	public Object executeResponse(JSONObject resObj) {
		Pager pager = null;
		try {
			JSONObject models = resObj.getJSONObject("models");
			String contactstr = models.optString("contactRecordType");
			pager = JsonHandler.ObjectExecutor(contactstr, Pager.class);
		} catch (JSONException e) {
			e.printStackTrace();
			pager = new Pager();
		}
		return pager;
	}

}
