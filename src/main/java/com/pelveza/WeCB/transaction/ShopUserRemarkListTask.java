/*
 * Reads the shopUserRemarkList array under models and converts it into ShopUserRemark objects with
 * JsonParser.fromJsonArray.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.pelveza.WeCB.bean.ShopUserRemark;
import com.pelveza.WeCB.util.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取商铺用户备注列表
 * 
 */
public class ShopUserRemarkListTask extends PostTransaction {

	public ShopUserRemarkListTask(TransactionEngine ae, HttpEngine ne, String url,
			HashMap parameters) {
		super(ae, ne, url, parameters);
	}

	@Override
	public Object parseResponse(JSONObject resultJSONObject) {
		List<ShopUserRemark> result = null;
		try {
			JSONObject models = resultJSONObject.getJSONObject("models");
			// optJSONArray returns null rather than throwing when the key is absent, so the array
			// handed to fromJsonArray can be null.
			JSONArray jsonArray = models.optJSONArray("shopUserRemarkList");
			result = JsonParser.fromJsonArray(jsonArray, ShopUserRemark.class);
		} catch (JSONException e) {
			e.printStackTrace();
			// On a missing models object the method returns an empty list.
			if (result == null) {
				result = new ArrayList<ShopUserRemark>();
			}
		}
		return result;
	}

}
