/*
 * Parses the banner list out of a successful POST reply. The models.bannerList.result text becomes
 * a list of NewsBean, and each bean is passed through NewsBean.parseNewsUrl before the list is
 * returned as the result data.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.fennotix.framework.util.JsonUtils;
import com.pelveza.WeCB.bean.NewsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BannerTransaction extends PostTransaction {
    public BannerTransaction(TransactionEngine e, HttpEngine engine, String url, HashMap params) {
        super(e, engine, url, params);
    }

    @Override
    public Object parseResponse(JSONObject jsonObject) {
        List<NewsBean> list = null;
        try {
            JSONObject jo = jsonObject.getJSONObject("models").getJSONObject("bannerList");
            list = JsonUtils.parseList(jo.getString("result"), NewsBean.class);
            if (list != null) {
                for (NewsBean bean : list) {
                    NewsBean.parseNewsUrl(bean);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A JSON error and a null parse both end here, so callers get an empty list rather than
        // null.
        if(list == null) {
            list = new ArrayList<NewsBean>();
        }
        return list;
    }
}
