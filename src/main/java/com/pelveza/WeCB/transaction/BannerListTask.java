/*
 * Extracts the banner list from models.bannerList.result as NewsBean items, runs
 * NewsBean.parseNewsUrl on each one, and hands back an empty list instead of null when the nesting
 * is missing.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.fennotix.framework.json.JsonUtils;
import com.pelveza.WeCB.bean.NewsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取banner的交易处理类
 */
public class BannerListTask extends PostTransaction {

	public BannerListTask(TransactionEngine ae, HttpEngine ne, String url,
			HashMap parameters) {
		super(ae, ne, url, parameters);
	}

	@Override
	public Object parseResponse(JSONObject resultJSONObject) {
		List<NewsBean> result = null;
		try {
			JSONObject models = resultJSONObject.getJSONObject("models");
			JSONObject bannerList = models.getJSONObject("bannerList");
			String resultStr = bannerList.getString("result");
			result = JsonUtils.parseArray(resultStr, NewsBean.class);
			// The guard skips the URL pass when parseArray gave null.
			if (result != null) {
				for (NewsBean newsBean : result) {
					NewsBean.parseNewsUrl(newsBean);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// A JSONException from any of the three lookups leaves result null; replacing it here lets
		// callers iterate without a null check.
		if (result == null) {
			result = new ArrayList<NewsBean>();
		}
		return result;
	}

}
