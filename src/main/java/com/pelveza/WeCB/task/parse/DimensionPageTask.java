/*
 * Posts a request through the inherited PostTransaction and turns the string under
 * models.dimensionList in the reply into a TransPage with JsonParser.
 */
package com.pelveza.WeCB.task.parse;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.pelveza.WeCB.bean.TransPage;
import com.pelveza.WeCB.transaction.PostTransaction;
import com.pelveza.WeCB.util.JsonParser;

import java.util.HashMap;

import org.json.JSONObject;

public class DimensionPageTask extends PostTransaction {

    public DimensionPageTask(TransactionEngine transactionEngine, HttpEngine httpEngine, String url,
            HashMap<String, Object> map) {
        super(transactionEngine, httpEngine, url, map);
    }

    @Override
    public Object parseResponse(JSONObject response) {
        // An empty TransPage is the result when the reply has no models object; otherwise the
        // parser's result replaces it.
        TransPage model = new TransPage();
        JSONObject models = response.optJSONObject("models");
        if (models != null) {
            String modelStr = models.optString("dimensionList");
            model = JsonParser.parseObject(modelStr, TransPage.class);
        }
        return model;
    }
}
