/*
 * Maps models.products into a SimplePage via JsonUtils.executeObject, reading the same key and
 * producing the same type as TransQueryProBySeries. A JSONException from the key lookups is
 * printed and swallowed, which leaves null as the return value for callers to handle.
 */
package com.pelveza.WeCB.protocol;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.fennotix.framework.util.JsonUtils;
import com.pelveza.WeCB.bean.SimplePage;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TransQueryProductByCate extends TransactionImpl {

    public TransQueryProductByCate(TransactionEngine transMgr, HttpEngine httpEngine, String actionUrl, HashMap<String, String> params) {
        super(transMgr, httpEngine, actionUrl, params);
    }

    @Override
    public Object executeResponse(JSONObject resObj) {
        SimplePage page = null;
        try {
            String products = resObj.getJSONObject("models").getString("products");
            page = JsonUtils.executeObject(products, SimplePage.class);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return page;
    }
}
