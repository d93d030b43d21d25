/*
 * Parses the msgList text under models into a Pager using JsonParser.fromJson.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.pelveza.WeCB.bean.Pager;
import com.pelveza.WeCB.util.JsonParser;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgListTask extends PostTransaction {

	public MsgListTask(TransactionEngine ae, HttpEngine ne, String url,
			HashMap parameters) {
		super(ae, ne, url, parameters);
	}
	
	@Override
	public Object parseResponse(JSONObject resultJSONObject) {
			Pager result=null;
			try {
				// optString turns a missing msgList into an empty string, so only the
				// getJSONObject call can throw; that case returns a new Pager instead of null.
				String newsListStr=resultJSONObject.getJSONObject("models").optString("msgList");
				result=JsonParser.fromJson(newsListStr, Pager.class);
			} catch (JSONException e) {
				e.printStackTrace();
				result=new Pager();
			}

		return result;
	}

}
