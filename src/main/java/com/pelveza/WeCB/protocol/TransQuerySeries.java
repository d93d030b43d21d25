/*
 * Reads models.series and maps it into a list of TransTag with JsonUtils.executeJsonArray. A
 * JSONException from the lookups is printed and swallowed. If the list is null afterwards, an
 * empty ArrayList takes its place, so the caller always gets a list it can iterate safely.
 */
package com.pelveza.WeCB.protocol;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.fennotix.framework.util.JsonUtils;
import com.pelveza.WeCB.bean.TransTag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TransQuerySeries extends TransactionImpl {
	public TransQuerySeries(TransactionEngine transMgr, HttpEngine httpEngine,
			String actionUrl, HashMap<String, String> params) {
		super(transMgr, httpEngine, actionUrl, params);
	}

	@Override
	public Object executeResponse(JSONObject resObj) {
		List<TransTag> list = null;
		try {
			String result = resObj.getJSONObject("models").getString("series");
			list = JsonUtils.executeJsonArray(result, TransTag.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (null == list)
			list = new ArrayList<TransTag>();

		return list;
	}
}
