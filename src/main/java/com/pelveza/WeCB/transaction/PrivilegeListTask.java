/*
 * Parses models.privilegeList into PrivilegeBean items with JsonUtils.parseArray and runs
 * PrivilegeBean.parseUrlToBean on each.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.fennotix.framework.json.JsonUtils;
import com.pelveza.WeCB.bean.PrivilegeBean;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivilegeListTask extends PostTransaction {

	public PrivilegeListTask(TransactionEngine ae, HttpEngine ne, String url,
			HashMap parameters) {
		super(ae, ne, url, parameters);
	}
	
	@Override
	public Object parseResponse(JSONObject resultJSONObject) {
		List<PrivilegeBean> result = null;
		try {
			JSONObject models= resultJSONObject.getJSONObject("models");
			// getString throws for a missing privilegeList as well as a missing models; the catch
			// then leaves result null and null is returned.
			String str= models.getString("privilegeList");
			result = JsonUtils.parseArray(str, PrivilegeBean.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The loop sits outside the try, so this null guard is what stops it from iterating a
		// failed parse.
		if(result!=null){
			for (PrivilegeBean newsBean : result) {
				PrivilegeBean.parseUrlToBean(newsBean);
			}
		}
		return result;
	}

}
