/*
 * Reads the string at models.cat and maps it into a list of ProductCategory with
 * JsonUtils.executeJsonArray. A JSONException from the lookups is printed and swallowed. Any null
 * result is then replaced with an empty ArrayList, so callers always receive a list, and an absent
 * cat key ends up as an empty list.
 */
package com.pelveza.WeCB.protocol;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.fennotix.framework.util.JsonUtils;
import com.pelveza.WeCB.bean.ProductCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TransQueryCategory extends TransactionImpl {
    public TransQueryCategory(TransactionEngine transMgr, HttpEngine httpEngine, String actionUrl, HashMap<String, String> params) {
        super(transMgr, httpEngine, actionUrl, params);
    }

    @Override
    public Object executeResponse(JSONObject resObj) {
        List<ProductCategory> result = null;
        try {
            String str = resObj.getJSONObject("models").getString("cat");
            result = JsonUtils.executeJsonArray(str, ProductCategory.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (null == result)
            result = new ArrayList<ProductCategory>();
        return result;
    }
}
