/*
 * Sends a POST through PostTransaction and hands back the response JSONObject itself as the parsed
 * result, with no extraction or copying.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;

import java.util.HashMap;

import org.json.JSONObject;

public class JsonEchoTask extends PostTransaction {

	public JsonEchoTask(TransactionEngine ae, HttpEngine ne, String url,
			HashMap parameters) {
		super(ae, ne, url, parameters);
	}

	@Override
	public Object parseResponse(JSONObject resultJSONObject) {
		return resultJSONObject;
	}

}
