/*
 * Reads models.products as a string and maps it into a SimplePage through JsonUtils.executeObject.
 * A JSONException from either lookup is printed and swallowed, and the method then returns null
 * instead of an empty page. Callers need to handle that null.
 */
package com.pelveza.WeCB.protocol;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.fennotix.framework.util.JsonUtils;
import com.pelveza.WeCB.bean.SimplePage;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TransQueryProBySeries extends TransactionImpl {
    public TransQueryProBySeries(TransactionEngine transMgr, HttpEngine httpEngine, String actionUrl, HashMap<String, String> params) {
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
