/*
 * Reads the "consultation" field under "models" and deserializes it into a Pager2 with JsonUtils.
 * Returns null when "models" or "consultation" is missing.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.fennotix.framework.util.JsonUtils;
import com.pelveza.WeCB.bean.Pager2;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsultationPagerParser extends PostTransaction {

    public ConsultationPagerParser(TransactionEngine engine, HttpEngine http, String url, HashMap map) {
        super(engine, http, url, map);
    }

    @Override
    public Object parseResponse(JSONObject result) {
        // Left null on JSONException. Unlike the list parsers there is no empty fallback, so
        // callers must handle null.
        Pager2 pager = null;
        try {
            JSONObject models = result.getJSONObject("models");
            pager = JsonUtils.parseObject(models.getString("consultation"), Pager2.class);
        }catch (JSONException e) {
            e.printStackTrace();
        }
        return pager;
    }
}
