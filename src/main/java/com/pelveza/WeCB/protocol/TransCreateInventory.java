/*
 * Extracts models.products as a string and maps it into a Pager through JsonUtils.executeObject.
 * If either key is missing, the JSONException is printed and the method returns null rather than
 * an empty Pager. A caller must check for null before reading the page.
 */
package com.pelveza.WeCB.protocol;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.fennotix.framework.util.JsonUtils;
import com.pelveza.WeCB.bean.Pager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TransCreateInventory extends TransactionImpl {

    public TransCreateInventory(TransactionEngine transMgr, HttpEngine httpEngine, String actionUrl, HashMap<String, String> params) {
        super(transMgr, httpEngine, actionUrl, params);
    }

    @Override
    public Object executeResponse(JSONObject resObj) {
        Pager pager = null;
        try {
            String products = resObj.getJSONObject("models").getString("products");
            pager = JsonUtils.executeObject(products, Pager.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return pager;
    }

}
