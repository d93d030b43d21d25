/*
 * Turns a data board response into a DataBoardWrapper. The base TransactionImpl sends the request
 * for the given url and params, and executeResponse maps the "dataBoard" text under "models" with
 * JsonUtils.executeObject.
 */
package com.pelveza.WeCB.protocol;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.fennotix.framework.util.JsonUtils;
import com.pelveza.WeCB.bean.DataBoardWrapper;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Transaction_DataBoard extends TransactionImpl {

	private JSONObject mPara;

	public Transaction_DataBoard(TransactionEngine transMgr,
			HttpEngine httpEngine, String url, HashMap<String, String> params) {
		super(transMgr, httpEngine, url, params);
	}

	@Override
	public Object executeResponse(JSONObject resObj) {
		DataBoardWrapper data = null;
		try {
			JSONObject models = resObj.getJSONObject("models");
			String dataBoard = models.getString("dataBoard");
			data = JsonUtils.executeObject(dataBoard, DataBoardWrapper.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return data;
	}

}
