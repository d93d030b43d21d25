package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.pelveza.WeCB.bean.TransPage;
import com.pelveza.WeCB.util.JsonParser;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class OrdersTask extends PostTransaction {

	public OrdersTask(TransactionEngine engine, HttpEngine httpEngine, String url, HashMap<String, String> params) {
		super(engine, httpEngine, url, params);
	}

	@Override
	public Object parseResponse(JSONObject json) {
		Object obj = null;
		try {
			String orders = json.getJSONObject("models").optString("orders");
			TransPage news = JsonParser.parse(orders, TransPage.class);
			obj = news;
		} catch (JSONException e) {
			e.printStackTrace();
			obj = new TransPage();
		}
		return obj;
	}

}
