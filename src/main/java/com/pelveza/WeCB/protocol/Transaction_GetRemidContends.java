/*
 * Reads the remindList entry under models as text and deserializes it into a Pager; when models
 * cannot be read, an empty Pager is returned instead.
 */
package com.pelveza.WeCB.protocol;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.pelveza.WeCB.bean.Pager;
import com.pelveza.WeCB.util.JsonHandler;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Transaction_GetRemidContends extends TransactionImpl {
	private JSONObject mPara;

	public Transaction_GetRemidContends(TransactionEngine transMgr,
			HttpEngine httpEngine,String url, HashMap<String, String> params) {
		super(transMgr, httpEngine,url, params);
	}

	@Override
	public Object executeResponse(JSONObject resObj) {
		Pager pager = null;
		boolean isSuc=false;
		try {
			JSONObject jobj = resObj.getJSONObject("models");
			// optString does not throw for an absent key, so a JSONException in this block can
			// only come from the models lookup above.
			String str = jobj.optString("remindList");
			pager = JsonHandler.ObjectExecutor(str, Pager.class);
			isSuc=true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (!isSuc) {
			pager=new Pager();
		}
		return pager;
	}
}
