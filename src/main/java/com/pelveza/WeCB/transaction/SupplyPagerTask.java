/*
 * Posts a request through PostTransaction and parses the string under models.supply into a Pager
 * with JsonUtils.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.fennotix.framework.util.JsonUtils;
import com.pelveza.WeCB.bean.Pager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SupplyPagerTask extends PostTransaction {

    public SupplyPagerTask(TransactionEngine transactionEngine, HttpEngine httpEngine, String url,
            HashMap<String, Object> map) {
        super(transactionEngine, httpEngine, url, map);
    }

    @Override
    public Object parseResponse(JSONObject response) {
        Pager pager = null;
        try {

            // A missing models or supply key throws here; the catch prints the trace and pager
            // stays null.
            String supply = response.getJSONObject("models").getString("supply");
            pager = JsonUtils.parseObject(supply, Pager.class);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return pager;
    }

}
