/*
 * Maps the string under models.supply into a Pager via JsonUtils.executeObject and returns it.
 * When either key is missing, the JSONException is printed and swallowed. The method then returns
 * null, because no default Pager is ever created.
 */
package com.pelveza.WeCB.protocol;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.fennotix.framework.util.JsonUtils;
import com.pelveza.WeCB.bean.Pager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TransQuerySupply extends TransactionImpl{

    public TransQuerySupply(TransactionEngine transMgr, HttpEngine httpEngine, String actionUrl, HashMap<String, String> params) {
        super(transMgr, httpEngine, actionUrl, params);
    }

    @Override
    public Object executeResponse(JSONObject resObj) {
        Pager pager = null;
        try {
            String supply = resObj.getJSONObject("models").getString("supply");
            pager = JsonUtils.executeObject(supply, Pager.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return pager;
    }
}
