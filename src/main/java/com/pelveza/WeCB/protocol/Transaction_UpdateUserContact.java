/*
 * Uploads contact changes through the base transaction built from a URL and parameter map, and
 * returns the server's JSON reply unchanged.
 */
package com.pelveza.WeCB.protocol;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 上传修改的联系人
 * <p>FileName:com.pelveza.WeCB.protocol.Transaction_UpdateUserContact.java</p>
 */
public class Transaction_UpdateUserContact extends TransactionImpl {
	private JSONObject mPara;

	public Transaction_UpdateUserContact(TransactionEngine transMgr,
			HttpEngine httpEngine, String url, HashMap<String, String> params) {
		super(transMgr, httpEngine, url, params);
	}

	@Override
	public Object executeResponse(JSONObject resObj) {
		// Callers get the whole response, including any models part.
		return resObj;
	}
	
}
