/*
 * Fetches entrance entries and maps the "privilegeList" text under "models" into a list of
 * EntranceBean with JsonUtils.executeJsonArray.
 */
package com.pelveza.WeCB.protocol;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.fennotix.framework.util.JsonUtils;
import com.pelveza.WeCB.bean.EntranceBean;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Transaction_GetEntrances extends TransactionImpl {

	public Transaction_GetEntrances(TransactionEngine transMgr,
			HttpEngine httpEngine, String url, HashMap<String, String> params) {
		super(transMgr, httpEngine, url, params);
	}

	@Override
	public Object executeResponse(JSONObject resObj) {
		List<EntranceBean> beans = null;
		try {
			JSONObject models = resObj.getJSONObject("models");
			String banner = models.getString("privilegeList");
			beans = JsonUtils.executeJsonArray(banner, EntranceBean.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return beans;
	}

}
