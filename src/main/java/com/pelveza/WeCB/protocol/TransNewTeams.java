/*
 * Follows models.myTeamIndex.list to a JSON array string and maps it into TransShopUser objects
 * with JsonUtils.executeJsonArray. If any step throws JSONException, the trace is printed and the
 * list stays null. The check that follows replaces null with an empty ArrayList, so a list is
 * returned whenever the method completes normally.
 */
package com.pelveza.WeCB.protocol;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.fennotix.framework.util.JsonUtils;
import com.pelveza.WeCB.bean.TransShopUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TransNewTeams extends TransactionImpl {
	public TransNewTeams(TransactionEngine transMgr, HttpEngine httpEngine,
			String actionUrl, HashMap<String, String> params) {
		super(transMgr, httpEngine, actionUrl, params);
	}

	@Override
	public Object executeResponse(JSONObject resObj) {
		List<TransShopUser> myList = null;
		try {
			String mystr = resObj.getJSONObject("models")
					.getJSONObject("myTeamIndex").getString("list");
			myList = JsonUtils.executeJsonArray(mystr, TransShopUser.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (myList == null) {
			myList = new ArrayList<TransShopUser>();
		}
		return myList;
	}
}
