/*
 * Transaction that returns only the models object from the server's JSON response.
 */
package com.pelveza.WeCB.protocol;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Transaction_UpdateFxStatus extends TransactionImpl {
	private JSONObject mPara;

	public Transaction_UpdateFxStatus(TransactionEngine transMgr,
			HttpEngine httpEngine, String url, HashMap<String, String> params) {
		super(transMgr, httpEngine, url, params);
	}

	@Override
	public Object executeResponse(JSONObject resObj) {
		// Starts as an empty object, so a reply without models yields {} instead of null once the
		// exception is printed.
		JSONObject mModels = new JSONObject();
		try {
			mModels = resObj.getJSONObject("models");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mModels;
	}
	
}
