/*
 * Reads the withdrawRecord entry under models as text and deserializes it into a TransPage,
 * substituting an empty TransPage when models cannot be read.
 */
package com.pelveza.WeCB.protocol;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.pelveza.WeCB.bean.TransPage;
import com.pelveza.WeCB.util.JsonHandler;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Transaction_ListWithDrawRecord extends TransactionImpl {
	private JSONObject mPara;

	public Transaction_ListWithDrawRecord(TransactionEngine transMgr,
			HttpEngine httpEngine,String url, HashMap<String, String> params) {
		super(transMgr, httpEngine,url, params);
	}

	@Override
	public Object executeResponse(JSONObject resObj) {
		TransPage pager = null;
		try {
			JSONObject jobj = resObj.getJSONObject("models");
			pager=JsonHandler.ObjectExecutor(jobj.optString("withdrawRecord"), TransPage.class);
		} catch (JSONException e) {
			e.printStackTrace();
			// The fallback lives in the catch, so a null returned by ObjectExecutor on the normal
			// path reaches the caller unchanged.
			pager=new TransPage();
		}

		return pager;
	}
}
