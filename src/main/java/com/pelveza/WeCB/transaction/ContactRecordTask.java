/*
 * Requests the contact records and converts the models.contactRecord field of the reply into a
 * Pager through JsonParser.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.pelveza.WeCB.bean.Pager;
import com.pelveza.WeCB.util.JsonParser;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactRecordTask extends PostTransaction {
	
	public ContactRecordTask(TransactionEngine engine, HttpEngine httpEngine,
			String url, HashMap<String, String> params) {
		super(engine, httpEngine, url, params);
	}
	
	@Override
	public Object parseResponse(JSONObject json) {
		Object result = null;
		try{
			// A missing contactRecord key becomes an empty string from optString and is passed to
			// the parser as is. Only a missing or non-object models throws here.
			String contactRecords = json.getJSONObject("models").optString(
					"contactRecord");
			result=JsonParser.parse(contactRecords,
					Pager.class);
		}catch (JSONException e) {
			e.printStackTrace();
			// On a JSONException the caller gets an empty Pager instead of null.
			result=new Pager();
		}
		return result;
	}

}
