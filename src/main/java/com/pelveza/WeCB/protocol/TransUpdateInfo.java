/*
 * Extends TransactionWithFile rather than TransactionImpl. It parses the reply by reading
 * models.mobileUser as a string and mapping it into a UserBean with JsonUtils.executeObject. A
 * JSONException from the lookups is printed and swallowed, in which case the method returns null.
 */
package com.pelveza.WeCB.protocol;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.fennotix.framework.util.JsonUtils;
import com.pelveza.WeCB.bean.UserBean;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TransUpdateInfo extends TransactionWithFile{
	public TransUpdateInfo(TransactionEngine transMgr,HttpEngine httpEngine,String actionUrl, HashMap<String, String> params) {
		super(transMgr, httpEngine, actionUrl, params);
	}
	
	@Override
	public Object executeResponse(JSONObject resObj) {
		UserBean user = null;
		try {
			String mobileUser = resObj.getJSONObject("models").getString("mobileUser");
            user = JsonUtils.executeObject(mobileUser, UserBean.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return user;
	}
}
