/*
 * Fetches a status response and returns its "models" object as a raw JSONObject for the caller to
 * read.
 */
package com.pelveza.WeCB.protocol;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Transaction_GetFxStatus extends TransactionImpl {

	private JSONObject mPara;

	public Transaction_GetFxStatus(TransactionEngine transMgr,
			HttpEngine httpEngine, String url, HashMap<String, String> params) {
		super(transMgr, httpEngine, url, params);
	}

	@Override
	public Object executeResponse(JSONObject resObj) {
		JSONObject modle = null;
		try {
			modle = resObj.getJSONObject("models");
		} catch (JSONException e) {
			e.printStackTrace();
			modle = new JSONObject();
		}
		return modle;
	}

}
