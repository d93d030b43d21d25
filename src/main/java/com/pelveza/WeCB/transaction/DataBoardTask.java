/*
 * Maps models.dataBoard from the response into a DataBoardWrapper with JsonUtils.parseObject.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.fennotix.framework.json.JsonUtils;
import com.pelveza.WeCB.bean.DataBoardWrapper;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class DataBoardTask extends PostTransaction {

	public DataBoardTask(TransactionEngine ae, HttpEngine ne, String url,
                         HashMap parameters) {
		super(ae, ne, url, parameters);
	}

	@Override
	public Object parseResponse(JSONObject resultJSONObject) {
		DataBoardWrapper dataBoardWrapper = null;

		try {
			// Uses getString, not optString, so a missing dataBoard key throws just like a missing
			// models object; both end in the catch, and the method then returns null instead of a
			// wrapper.
			String modelsStr = resultJSONObject.getJSONObject("models")
					.getString("dataBoard");
			dataBoardWrapper = JsonUtils.parseObject(modelsStr, DataBoardWrapper.class);

		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		return dataBoardWrapper;
	}

}
