/*
 * Fetches banner entries and returns them as a list of NewsBean. The list text sits at
 * models.bannerList.result and is mapped by JsonUtils.executeJsonArray, and each bean then goes
 * through NewsBean.parseNewsUrl.
 */
package com.pelveza.WeCB.protocol;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.fennotix.framework.util.JsonUtils;
import com.pelveza.WeCB.bean.NewsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Transaction_GetBanners extends TransactionImpl {

	public Transaction_GetBanners(TransactionEngine transMgr,
			HttpEngine httpEngine, String url, HashMap<String, String> params) {
		super(transMgr, httpEngine, url, params);
	}

	@Override
	public Object executeResponse(JSONObject resObj) {
		List<NewsBean> beans = null;
		try {
			JSONObject models = resObj.getJSONObject("models");
			JSONObject banner = models.getJSONObject("bannerList");
			String result = banner.getString("result");
			beans = JsonUtils.executeJsonArray(result, NewsBean.class);
			// The null check keeps the loop from running when the mapper yields no list.
			if (beans != null)
				for (NewsBean bean : beans) {
					NewsBean.parseNewsUrl(bean);
				}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// A missing level anywhere in the path ends here with an empty list, so callers never get
		// null.
		if (beans == null) {
			beans = new ArrayList<NewsBean>();
		}
		return beans;
	}

}
