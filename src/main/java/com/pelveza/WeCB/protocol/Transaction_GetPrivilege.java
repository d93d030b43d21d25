/*
 * Turns a privilege-list response into a list of PrivilegeBean objects. It then passes each bean
 * through PrivilegeBean.parseUrlToBean before handing the list to the transaction framework.
 */
package com.pelveza.WeCB.protocol;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.fennotix.framework.util.JsonUtils;
import com.pelveza.WeCB.bean.PrivilegeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Transaction_GetPrivilege extends TransactionImpl {
	public Transaction_GetPrivilege(TransactionEngine transMgr, HttpEngine httpEngine,String url, HashMap<String, String> params) {
		super(transMgr, httpEngine,url, params);
	}

	@Override
	public Object executeResponse(JSONObject resObj) {
		List<PrivilegeBean> list = null;
		try {
			JSONObject jObj = resObj.getJSONObject("models");
			// The array is read as raw text with getString and parsed by JsonUtils, so a missing
			// privilegeList key throws here and parsing is skipped.
			String privilegeList= jObj.getString("privilegeList");
			list=JsonUtils.executeJsonArray(privilegeList,PrivilegeBean.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Covers both the JSONException path and a null result from JsonUtils, so the loop below
		// never iterates over null.
		if (list==null) {
			list=new ArrayList<PrivilegeBean>();
		}
		for (PrivilegeBean mBean : list) {
			PrivilegeBean.parseUrlToBean(mBean);
		}
		return list;
	}
}
