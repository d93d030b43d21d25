/*
 * Reads the "employeeInfo" field under "models" and deserializes it into a Pager with JsonUtils.
 * Returns null when "models" or "employeeInfo" is missing.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.fennotix.framework.util.JsonUtils;
import com.pelveza.WeCB.bean.Pager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class EmployeePagerParser extends PostTransaction {

    public EmployeePagerParser(TransactionEngine engine, HttpEngine http, String url, HashMap map) {
        super(engine, http, url, map);
    }

    @Override
    public Object parseResponse(JSONObject result) {
        // Left null on JSONException. There is no empty fallback here, so callers must check for
        // null.
        Pager pager = null;
        try {
            JSONObject models = result.getJSONObject("models");
            pager = JsonUtils.parseObject(models.getString("employeeInfo"), Pager.class);
        }catch (JSONException e) {
            e.printStackTrace();
        }
        return pager;
    }
}
