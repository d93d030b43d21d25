/*
 * Posts the given parameters and parses models.popularizeCommissions into a Pager through
 * JsonUtils. It then attaches the models.accountInfo string to that Pager as its extra value.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.pelveza.WeCB.bean.Pager;
import com.fennotix.framework.util.JsonUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PopularizeCommissionTask extends PostTransaction {

	public PopularizeCommissionTask(TransactionEngine engine, HttpEngine httpEngine,
			String url, HashMap<String, String> params) {
		super(engine, httpEngine, url, params);
	}
	
	@Override
	public Object parseResponse(JSONObject json) {
		Object result = null;
		try{
			JSONObject models = json.getJSONObject("models");
			// getString throws when popularizeCommissions or models is missing, which leaves the
			// result null.
			String commissions = models.getString(
					"popularizeCommissions");
			Pager news = JsonUtils.parse(commissions,
					Pager.class);
			// result is set before accountInfo is read. If accountInfo is missing, the Pager is
			// still returned, just without its extra text.
			result=news;
			String extra = models.getString("accountInfo");
			news.setExtra(extra);
		}catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

}
