/*
 * Converts the userRemarkTypes array under models into a list of UserRemarkType beans, returning
 * an empty list rather than null.
 */
package com.pelveza.WeCB.protocol;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.pelveza.WeCB.bean.UserRemarkType;
import com.pelveza.WeCB.util.JsonHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Transaction_GetRemarkType extends TransactionImpl {
	private JSONObject mPara;

	public Transaction_GetRemarkType(TransactionEngine transMgr,
			HttpEngine httpEngine,String url, HashMap<String, String> params) {
		super(transMgr, httpEngine,url, params);
	}

	@Override
	public Object executeResponse(JSONObject resObj) {
		List<UserRemarkType> list = null;
		try {
			JSONObject jObj = resObj.getJSONObject("models");
			// optJSONArray does not throw, so a missing or non-array entry is passed on to
			// arrayExecutor; only a missing models object raises JSONException here.
			JSONArray jArray=jObj.optJSONArray("userRemarkTypes");
			list=JsonHandler.arrayExecutor(jArray, UserRemarkType.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// This check covers both the exception path and a null conversion result.
		if (list==null) {
			list=new ArrayList<UserRemarkType>();
		}
		return list;
	}
}
