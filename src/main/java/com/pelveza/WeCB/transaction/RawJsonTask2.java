/*
 * Posts the given parameters and returns the parsed JSON reply unchanged, leaving all field
 * handling to the caller.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;

import java.util.HashMap;

import org.json.JSONObject;

public class RawJsonTask2 extends PostTransaction {

	public RawJsonTask2(TransactionEngine engine, HttpEngine httpEngine, String url,
			HashMap<String, String> params) {
		super(engine, httpEngine, url, params);
	}
	@Override
	public Object parseResponse(JSONObject json) {
		
		// The whole reply, not just models, is passed on as the result.
		return json;
	}

}
