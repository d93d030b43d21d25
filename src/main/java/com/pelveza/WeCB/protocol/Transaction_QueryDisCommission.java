/*
 * Returns the commission value found under models as a string.
 */
package com.pelveza.WeCB.protocol;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Transaction_QueryDisCommission extends TransactionImpl {
	private JSONObject mPara;

	public Transaction_QueryDisCommission(TransactionEngine transMgr,
			HttpEngine httpEngine,String url, HashMap<String, String> params) {
		super(transMgr, httpEngine,url, params);
	}

	@Override
	public Object executeResponse(JSONObject resObj) {
		// falls back to the raw response when "models" is missing
		Object str=resObj;
		try{
			JSONObject jobj = resObj.getJSONObject("models");
			str = jobj.optString("commission");
		}catch(JSONException e){
			e.printStackTrace();
		}
		// Callers receive a String when models was read and the whole response JSONObject
		// otherwise, so they must check the type before casting.
		return str;
	}
}
