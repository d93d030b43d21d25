/*
 * Transaction that converts the shopPromotion entry under the reply's models object into a
 * TransShopPromotion through JsonHandler.
 */
package com.pelveza.WeCB.protocol;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.pelveza.WeCB.bean.TransShopPromotion;
import com.pelveza.WeCB.util.JsonHandler;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Transaction_WholeShopPromotion extends TransactionImpl {
	private JSONObject mPara;
	public Transaction_WholeShopPromotion(TransactionEngine transMgr,
			HttpEngine httpEngine, String url, HashMap<String, String> params) {
		super(transMgr, httpEngine, url, params);
	}

	@Override
	public Object executeResponse(JSONObject resObj) {
		TransShopPromotion temp=null;
		try {
			// Reads shopPromotion where the single-product transaction reads productPromotion. A
			// missing models object leaves temp null after the trace is printed.
			temp = JsonHandler.ObjectExecutor(resObj.getJSONObject("models").optString("shopPromotion"), TransShopPromotion.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return temp;
	}

}
