/*
 * Converts the shopUserList array under models into a list of MemberBean objects, using an empty
 * list when models cannot be read.
 */
package com.pelveza.WeCB.protocol;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.pelveza.WeCB.bean.MemberBean;
import com.pelveza.WeCB.util.JsonHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Transaction_QueryShopUser extends TransactionImpl {

	private JSONObject mPara;

	public Transaction_QueryShopUser(TransactionEngine transMgr,
			HttpEngine httpEngine,String url, HashMap<String, String> params) {
		super(transMgr, httpEngine,url, params);
	}

	@Override
	public Object executeResponse(JSONObject resObj) {
		List<MemberBean> list = null;
		boolean isSuc=false;
		try{
			JSONObject jobj = resObj.getJSONObject("models");
			JSONArray jarray = jobj.optJSONArray("shopUserList");
			list = JsonHandler.arrayExecutor(jarray, MemberBean.class);
			// The flag is set only after arrayExecutor returns, so its result is kept even if
			// null. The fallback below replaces it only after a JSONException from the models
			// lookup.
			isSuc=true;
		}catch(JSONException e){
			e.printStackTrace();
		}

		if (!isSuc) {
			list = new ArrayList<MemberBean>();
		}
		return list;
	}
}
