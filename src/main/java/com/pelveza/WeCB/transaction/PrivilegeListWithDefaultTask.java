/*
 * Parses models.privilegeList into PrivilegeBean items, substitutes an empty list when lookup or
 * parsing gives nothing, and applies PrivilegeBean.parseUrlToBean to each item.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.fennotix.framework.json.JsonUtils;
import com.pelveza.WeCB.bean.PrivilegeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 返回特惠信息列表，带有默认空列表
 * 
 */
public class PrivilegeListWithDefaultTask extends PostTransaction {

	public PrivilegeListWithDefaultTask(TransactionEngine ae, HttpEngine ne,
										String url, HashMap parameters) {
		super(ae, ne, url, parameters);
	}

	@Override
	public Object parseResponse(JSONObject resultJSONObject) {
		List<PrivilegeBean> result = null;
		try {
			String resultStr = resultJSONObject.getJSONObject("models").getString("privilegeList");
			result = JsonUtils.parseArray(resultStr, PrivilegeBean.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Replacing null first means the following loop needs no guard; on an empty list it simply
		// does nothing.
		if (result == null) {
			result = new ArrayList<PrivilegeBean>();
		}
		// Each bean is passed to parseUrlToBean after parsing, so callers receive the
		// post-processed items.
		for (PrivilegeBean newsBean : result) {
			PrivilegeBean.parseUrlToBean(newsBean);
		}
		return result;
	}

}
