/*
 * Posts a request through DefaultPostTransaction and maps the string under models.weight in the
 * reply to a HealthWeight with JsonParser.
 */
package com.pelveza.WeCB.task.parse;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.pelveza.WeCB.bean.health.HealthWeight;
import com.pelveza.WeCB.transaction.DefaultPostTransaction;
import com.pelveza.WeCB.util.JsonParser;

import java.util.HashMap;

import org.json.JSONObject;

public class HealthWeightTask extends DefaultPostTransaction {

    public HealthWeightTask(TransactionEngine transactionEngine, HttpEngine httpEngine, String url,
            HashMap<String, Object> map) {
        super(transactionEngine, httpEngine, url, map);
    }

    @Override
    public Object parseResponse(JSONObject response) {
        // Stays null when the reply has no models object, so callers have to handle a null result.
        HealthWeight model = null;
        JSONObject models = response.optJSONObject("models");
        if (models != null) {
            String modelStr = models.optString("weight");
            model = JsonParser.parseObject(modelStr, HealthWeight.class);
        }
        return model;
    }
}
