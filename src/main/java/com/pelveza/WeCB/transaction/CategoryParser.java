/*
 * Parses the "brands" array under "models" into Category objects and pads the result with blank
 * entries. A parse failure yields an empty list rather than null, so the padding always runs.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.fennotix.framework.util.JsonUtils;
import com.pelveza.WeCB.bean.Category;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryParser extends PostTransaction {

    public CategoryParser(TransactionEngine engine, HttpEngine http, String url, HashMap map) {
        super(engine, http, url, map);
    }

    @Override
    public Object parseResponse(JSONObject result) {
        List<Category> categories = null;
        try {
            JSONObject models = result.getJSONObject("models");
            categories = JsonUtils.parseList(models.getString("brands"), Category.class);
        }catch (JSONException e) {
            e.printStackTrace();
        }
        if (categories == null) categories = new ArrayList<>();
        // append an empty entry to the list and to every sub-category list
        categories.add(Category.createEmptyCategory());
        for (Category temp : categories) {
            temp.getSubCategories().add(Category.createEmptyCategory());
        }
        return categories;
    }

}
