/*
 * Parses the "cat" array under "models" into ProductCategory objects with JsonUtils. Unlike
 * CategoryParser, it adds no blank padding entries.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.fennotix.framework.util.JsonUtils;
import com.pelveza.WeCB.bean.ProductCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductCategoryParser extends PostTransaction {

    public ProductCategoryParser(TransactionEngine engine, HttpEngine http, String url, HashMap map) {
        super(engine, http, url, map);
    }

    @Override
    public Object parseResponse(JSONObject result) {
        List<ProductCategory> categories = null;
        try {
            JSONObject models = result.getJSONObject("models");
            categories = JsonUtils.parseList(models.getString("cat"), ProductCategory.class);
        }catch (JSONException e) {
            e.printStackTrace();
        }
        // A missing "models" or "cat" is caught above, and this fallback turns the null into an
        // empty list. Callers always get a list, never null.
        if (categories == null) categories = new ArrayList<>();
        return categories;
    }

}
