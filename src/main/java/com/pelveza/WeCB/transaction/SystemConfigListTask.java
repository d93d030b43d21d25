/*
 * Converts the config array under models into SystemConfig objects using JsonParser.fromJsonArray.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.pelveza.WeCB.bean.SystemConfig;
import com.pelveza.WeCB.util.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取系统配置列表的交易处理类。
 * 
 */
public class SystemConfigListTask extends PostTransaction {

	public SystemConfigListTask(TransactionEngine ae, HttpEngine ne, String url,
                                HashMap parameters) {
		super(ae, ne, url, parameters);
	}

	@Override
	public Object parseResponse(JSONObject resultJSONObject) {
		List<SystemConfig> result = null;
		try {
			JSONObject models = resultJSONObject.getJSONObject("models");
			// optJSONArray gives null for a missing or non-array config, and that null is passed
			// straight to fromJsonArray.
			JSONArray model = models.optJSONArray("config");
			result = JsonParser.fromJsonArray(model, SystemConfig.class);
		} catch (JSONException e) {
			e.printStackTrace();
			// A response without models returns an empty list rather than null.
			result = new ArrayList<SystemConfig>();
		}
		return result;
	}

}
