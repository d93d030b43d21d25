/*
 * Pulls the openBank string array out of the constant object under models and returns it as a list
 * of strings, falling back to an empty list.
 */
package com.pelveza.WeCB.protocol;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.pelveza.WeCB.util.JsonHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Transaction_GetWithdrawType extends TransactionImpl {
	private JSONObject mPara;

	public Transaction_GetWithdrawType(TransactionEngine transMgr,
			HttpEngine httpEngine,String url, HashMap<String, String> params) {
		super(transMgr, httpEngine,url, params);
	}

	@Override
	public Object executeResponse(JSONObject resObj) {
		List<String> mlist=null;
		try {
			JSONObject jobj = resObj.getJSONObject("models");
			JSONObject constantJobj = jobj.optJSONObject("constant");
			// The constant object is optional; when it is absent mlist stays null and is replaced
			// by an empty list below.
			if (constantJobj!=null) {
				String str=constantJobj.optString("openBank");
				JSONArray jarray = constantJobj.optJSONArray("openBank");
				mlist = JsonHandler.arrayExecutorString(jarray);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Also reached after a JSONException, so callers receive a non-null list on every path.
		if (mlist==null) {
			mlist=new ArrayList<String>();
		}
		return mlist;
	}
}
