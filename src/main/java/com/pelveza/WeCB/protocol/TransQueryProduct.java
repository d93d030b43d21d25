/*
 * Adds no parsing of its own: the override only forwards the response to
 * TransactionImpl.executeResponse, so its result is whatever the superclass produces.
 */
package com.pelveza.WeCB.protocol;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;

import java.util.HashMap;

import org.json.JSONObject;

public class TransQueryProduct extends TransactionImpl {
	public TransQueryProduct(TransactionEngine transMgr, HttpEngine httpEngine,
			String actionUrl, HashMap<String, String> params) {
		super(transMgr, httpEngine, actionUrl, params);
	}

	@Override
	public Object executeResponse(JSONObject resObj) {
		return super.executeResponse(resObj);
	}
}
