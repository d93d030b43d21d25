/*
 * Transaction whose base class is built from a URL and a parameter map; the server's reply is
 * passed on whole.
 */
package com.pelveza.WeCB.protocol;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;

import java.util.HashMap;

import org.json.JSONObject;

public class Transaction_SaveAlertMsg extends TransactionImpl {
	private JSONObject mPara;

	public Transaction_SaveAlertMsg(TransactionEngine transMgr,
			HttpEngine httpEngine, String url, HashMap<String, String> params) {
		super(transMgr, httpEngine, url, params);
	}

	@Override
	public Object executeResponse(JSONObject resObj) {
		// Returns the full response, not just its models part.
		return resObj;
	}

}
