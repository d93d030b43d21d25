/*
 * Parses the "result" array under "models" into CommonProduct objects with JsonUtils.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.fennotix.framework.util.JsonUtils;
import com.pelveza.WeCB.bean.CommonProduct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductListParser extends PostTransaction {

    public ProductListParser(TransactionEngine engine, HttpEngine http, String url, HashMap map) {
        super(engine, http, url, map);
    }

    @Override
    public Object parseResponse(JSONObject result) {
        List<CommonProduct> product = null;
        try {
            JSONObject models = result.getJSONObject("models");
            product = JsonUtils.parseList(models.getString("result"), CommonProduct.class);
        }catch (JSONException e) {
            e.printStackTrace();
        }
        // A missing "models" or "result" is caught above, and this fallback turns the null into an
        // empty list. Callers can therefore iterate the return value without a null check.
        if (product == null) product = new ArrayList<>();
        return product;
    }
}
