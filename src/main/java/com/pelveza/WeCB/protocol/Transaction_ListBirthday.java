/*
 * Deserializes the userBirth entry under models into a Pager, returning a freshly constructed
 * Pager when models is absent.
 */
package com.pelveza.WeCB.protocol;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.pelveza.WeCB.bean.Pager;
import com.pelveza.WeCB.util.JsonHandler;

import java.util.HashMap;

import org.json.JSONObject;

public class Transaction_ListBirthday extends TransactionImpl {
	private JSONObject mPara;

	public Transaction_ListBirthday(TransactionEngine transMgr,
			HttpEngine httpEngine,String url, HashMap<String, String> params) {
		super(transMgr, httpEngine,url, params);
	}

	@Override
	public Object executeResponse(JSONObject resObj) {
		Pager pager=new Pager();
		// optJSONObject returns null instead of throwing, so no try block is needed. The default
		// Pager above survives only when this branch is skipped.
		JSONObject jobj = resObj.optJSONObject("models");
		if (jobj != null) {
			String userBarth = jobj.optString("userBirth");
			pager = JsonHandler.ObjectExecutor(userBarth, Pager.class);
		}
		return pager;
	}
}
