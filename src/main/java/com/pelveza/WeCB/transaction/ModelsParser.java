/*
 * Hands back the "models" object of a response as-is, for callers that read its fields themselves.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ModelsParser extends PostTransaction {

    public ModelsParser(TransactionEngine engine, HttpEngine http, String url, HashMap map) {
        super(engine, http, url, map);
    }

    @Override
    public Object parseResponse(JSONObject result) {
        try {
            return result.getJSONObject("models");
        }catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when "models" is missing or not an object. The fresh empty JSONObject means
        // the result is never null.
        return new JSONObject();
    }

}
