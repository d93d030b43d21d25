/*
 * Posts a request through PostTransaction and parses the string under models.products into a
 * SimplePage with JsonUtils.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.fennotix.framework.util.JsonUtils;
import com.pelveza.WeCB.bean.SimplePage;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductPage2Task extends PostTransaction {

    public ProductPage2Task(TransactionEngine transactionEngine, HttpEngine httpEngine, String url,
            HashMap<String, Object> map) {
        super(transactionEngine, httpEngine, url, map);
    }

    @Override
    public Object parseResponse(JSONObject response) {
        SimplePage page = null;

        try {
            // A missing models or products key throws here; the catch prints the trace and page
            // stays null.
            String products = response.getJSONObject("models").getString("products");
            page = JsonUtils.parseObject(products, SimplePage.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return page;
    }

}
