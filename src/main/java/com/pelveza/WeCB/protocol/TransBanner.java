/*
 * Turns a banner response into a list of NewsBean. It reads the string at
 * models.bannerList.result, maps it with JsonUtils.executeJsonArray, then runs
 * NewsBean.parseNewsUrl on each element. Any JSONException on that path is printed and swallowed.
 * A null list is replaced by an empty ArrayList, so the method never returns null when it returns
 * normally.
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

public class TransBanner extends TransactionImpl {

    public TransBanner(TransactionEngine transMgr, HttpEngine httpEngine, String actionUrl, HashMap<String, String> params) {
        super(transMgr, httpEngine, actionUrl, params);
    }

    @Override
    public Object executeResponse(JSONObject resObj) {
        List<NewsBean> list = null;
        try {
            String result = resObj.getJSONObject("models").getJSONObject("bannerList").getString("result");
            list = JsonUtils.executeJsonArray(result, NewsBean.class);
            // The null check keeps the loop from running when the mapper yields no list. The
            // empty-list fallback below still applies in that case.
            if (list != null) {
                for (NewsBean b : list) {
                    NewsBean.parseNewsUrl(b);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (null == list)
            list = new ArrayList<NewsBean>();
        return list;
    }

}
