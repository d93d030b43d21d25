/*
 * Returns the plain content string stored under models, or null when the response has no models
 * object.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ContentTask  extends PostTransaction {

	public ContentTask(TransactionEngine ae, HttpEngine ne, String url,
			HashMap parameters) {
		super(ae, ne, url, parameters);
	}
	
	@Override
	public Object parseResponse(JSONObject object) {
		String content = null;
		try {
			JSONObject models= object.getJSONObject("models");
			// getJSONObject throws for a missing key, so the absent case ends in the catch;
			// optString then gives an empty string when content is missing.
			if(models!=null){
				content = models.optString("content");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return content;
	}
}
