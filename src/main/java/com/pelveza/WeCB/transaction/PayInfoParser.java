/*
 * Reads the "result" field under "models" and deserializes it into a PayInfo with JsonUtils.
 * Returns null when either key is missing.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.fennotix.framework.util.JsonUtils;
import com.pelveza.WeCB.bean.PayInfo;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PayInfoParser extends PostTransaction {

    public PayInfoParser(TransactionEngine engine, HttpEngine http, String url, HashMap map) {
        super(engine, http, url, map);
    }

    @Override
    public Object parseResponse(JSONObject result) {
        // Left null on JSONException. There is no empty fallback, so callers must treat null as a
        // failed parse.
        PayInfo info = null;
        try {
            JSONObject models = result.getJSONObject("models");
            info = JsonUtils.parseObject(models.getString("result"), PayInfo.class);
        }catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }
}
