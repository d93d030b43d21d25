/*
 * Sends its URL and parameters through TransactionWithFile, then turns the shopUser entry in the
 * reply's models object into a MemberBean using JsonHandler.
 */
package com.pelveza.WeCB.protocol;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.pelveza.WeCB.bean.MemberBean;
import com.pelveza.WeCB.util.JsonHandler;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改店铺用户信息
 * <p>FileName:com.pelveza.WeCB.protocol.Transaction_UpdateShopUser.java</p>
 */
public class Transaction_UpdateShopUser extends TransactionWithFile {
	private JSONObject mPara;
	public Transaction_UpdateShopUser(TransactionEngine transMgr,
			HttpEngine httpEngine, String url, HashMap<String, String> params) {
		super(transMgr, httpEngine, url, params);	}

	@Override
	public Object executeResponse(JSONObject resObj) {
		// This is the fallback when models is missing: the JSONException is printed and this new
		// MemberBean is returned.
		MemberBean mModels = new MemberBean();
		try {
			mModels = JsonHandler.ObjectExecutor(resObj.getJSONObject("models").optString("shopUser"), MemberBean.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mModels;
	}

}
