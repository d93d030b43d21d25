/*
 * Posts the given parameters and converts the models.myTeam field of the reply into a TransPage
 * through JsonParser.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.pelveza.WeCB.bean.TransPage;
import com.pelveza.WeCB.util.JsonParser;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MyTeamTask extends PostTransaction {

	public MyTeamTask(TransactionEngine engine, HttpEngine httpEngine, String url, HashMap<String, String> params) {
		super(engine, httpEngine, url, params);
	}

	@Override
	public Object parseResponse(JSONObject json) {
		Object result = null;
		try {
			// A missing myTeam reaches the parser as an empty string from optString. The catch
			// runs only when models is missing or not an object.
			String myTeam = json.getJSONObject("models").optString("myTeam");
			result = JsonParser.parse(myTeam, TransPage.class);
		} catch (JSONException e) {
			e.printStackTrace();
			// The fallback is an empty TransPage, so this path never returns null.
			result = new TransPage();
		}
		return result;
	}

}
