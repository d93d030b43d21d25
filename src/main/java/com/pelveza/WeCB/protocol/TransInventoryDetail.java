/*
 * Maps the string at models.stockCheckDetail into a list of InventoryProduct and returns it. A
 * JSONException from the lookups is printed and swallowed. A null result, whether from the
 * exception or from the mapper, becomes an empty ArrayList, so the return value is never null.
 */
package com.pelveza.WeCB.protocol;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.fennotix.framework.util.JsonUtils;
import com.pelveza.WeCB.bean.InventoryProduct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TransInventoryDetail extends TransactionImpl {

    public TransInventoryDetail(TransactionEngine transMgr, HttpEngine httpEngine, String actionUrl, HashMap<String, String> params) {
        super(transMgr, httpEngine, actionUrl, params);
    }

    @Override
    public Object executeResponse(JSONObject resObj) {
        List<InventoryProduct> pager = null;
        try {
            String products = resObj.getJSONObject("models").getString("stockCheckDetail");
            pager = JsonUtils.executeJsonArray(products, InventoryProduct.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The fallback is a fresh mutable ArrayList, so callers may add to it.
        if (null == pager)
            pager = new ArrayList<InventoryProduct>();
        return pager;
    }
}
