/*
 * Fetches the series list: posts through PostTransaction and parses the string under models.series
 * into a list of TransTag with JsonUtils.parseList.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.fennotix.framework.util.JsonUtils;
import com.pelveza.WeCB.bean.TransTag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 系列列表
 */
public class SeriesListTask extends PostTransaction {


    public SeriesListTask(TransactionEngine transactionEngine, HttpEngine httpEngine, String url,
            HashMap<String, Object> map) {
        super(transactionEngine, httpEngine, url, map);
    }

    @Override
    public Object parseResponse(JSONObject response) {

        List<TransTag> page = null;
        try {
            page = JsonUtils.parseList(response.getJSONObject("models").getString("series"),
                    TransTag.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A missing key and a null from parseList both end here, so the method never returns null,
        // only an empty list.
        if (page == null) {
            page = new ArrayList<TransTag>();
        }
        return page;

    }

}
