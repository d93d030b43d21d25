/*
 * Extracts the shopUserRemarkList array from the response's models object and converts it into a
 * list of ShopUserRemark beans.
 */
package com.pelveza.WeCB.protocol;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.pelveza.WeCB.bean.ShopUserRemark;
import com.pelveza.WeCB.util.JsonHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Transaction_GetRemarkList extends TransactionImpl {
	private JSONObject mPara;

	public Transaction_GetRemarkList(TransactionEngine transMgr,
			HttpEngine httpEngine,String url, HashMap<String, String> params) {
		super(transMgr, httpEngine,url, params);
	}

	@Override
	public Object executeResponse(JSONObject resObj) {
		List<ShopUserRemark>  list = null;
		boolean isSuc=false;
		try {
			JSONObject jobj = resObj.getJSONObject("models");
			JSONArray array = jobj.optJSONArray("shopUserRemarkList");
			list = JsonHandler.arrayExecutor(array, ShopUserRemark.class);
			// The flag is set only after conversion returns, so whatever arrayExecutor yields is
			// kept as is. The empty-list fallback below applies only when reading models threw a
			// JSONException.
			isSuc=true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (!isSuc) {
			list=new ArrayList<ShopUserRemark>();
		}
		return list;
	}
}
