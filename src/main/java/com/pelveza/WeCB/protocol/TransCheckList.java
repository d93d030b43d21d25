/*
 * Reads models.attendancelist as a JSON string and maps it into a single Pager via
 * JsonUtils.executeObject. Unlike the list transactions here, there is no empty fallback. If a
 * lookup throws JSONException, it is printed and the method returns null.
 */
package com.pelveza.WeCB.protocol;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.fennotix.framework.util.JsonUtils;
import com.pelveza.WeCB.bean.Pager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TransCheckList extends TransactionImpl{

	public TransCheckList(TransactionEngine transMgr, HttpEngine httpEngine,
			String actionUrl, HashMap<String, String> params) {
		super(transMgr, httpEngine, actionUrl, params);
	}

	@Override
	public Object executeResponse(JSONObject resObj) {
		Pager pager = null;
		try {
			String attendancelist = resObj.getJSONObject("models")
					.getString("attendancelist");
			pager = JsonUtils.executeObject(attendancelist, Pager.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return pager;
	}

}
