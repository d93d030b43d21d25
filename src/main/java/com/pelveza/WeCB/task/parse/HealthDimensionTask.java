/*
 * Posts a request through DefaultPostTransaction and maps the string under models.dimension in the
 * reply to a HealthDimension with JsonParser.
 */
package com.pelveza.WeCB.task.parse;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.pelveza.WeCB.bean.health.HealthDimension;
import com.pelveza.WeCB.transaction.DefaultPostTransaction;
import com.pelveza.WeCB.util.JsonParser;

import java.util.HashMap;

import org.json.JSONObject;

public class HealthDimensionTask extends DefaultPostTransaction {

    public HealthDimensionTask(TransactionEngine transactionEngine, HttpEngine httpEngine, String url,
            HashMap<String, Object> map) {
        super(transactionEngine, httpEngine, url, map);
    }

    @Override
    public Object parseResponse(JSONObject response) {
        // Stays null when the reply has no models object, so callers have to handle a null result.
        HealthDimension model = null;
        JSONObject models = response.optJSONObject("models");
        if (models != null) {
            String modelStr = models.optString("dimension");
            model = JsonParser.parseObject(modelStr, HealthDimension.class);
        }
        return model;
    }
}
