/*
 * Multipart POST whose executeResponse uses JsonHandler to convert models.shopUserRemark from a
 * successful response into a ShopUserRemark.
 */
package com.pelveza.WeCB.protocol;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.pelveza.WeCB.bean.ShopUserRemark;
import com.pelveza.WeCB.util.JsonHandler;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加店主备注名
 */
public class Transaction_AddShopUserRemark extends TransactionImpl {

	private JSONObject mPara;

	public Transaction_AddShopUserRemark(TransactionEngine mgr, HttpEngine httpEngine, String url, HashMap<String, String> params) {
		super(mgr, httpEngine, url, params);
	}

	@Override
	public Object executeResponse(JSONObject resObj) {
		ShopUserRemark shopUserRemark;
		try {
			// A missing models object throws and yields an empty ShopUserRemark; a missing
			// shopUserRemark key instead passes an empty string to JsonHandler.
			shopUserRemark = JsonHandler.ObjectExecutor(resObj.getJSONObject("models").optString("shopUserRemark"),
					ShopUserRemark.class);
		} catch (JSONException e) {
			e.printStackTrace();
			shopUserRemark = new ShopUserRemark();
		}
		return shopUserRemark;
	}
}
