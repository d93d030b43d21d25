/*
 * Extracts the employee type list from a successful POST reply by parsing the
 * models.employeeType.result text into EmployeeType objects.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.fennotix.framework.util.JsonUtils;
import com.pelveza.WeCB.bean.EmployeeType;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EmployeeTypeTransaction extends PostTransaction {
    public EmployeeTypeTransaction(TransactionEngine e, HttpEngine engine, String url, HashMap params) {
        super(e, engine, url, params);
    }

    @Override
    public Object parseResponse(JSONObject jsonObject) {
        List<EmployeeType> list = null;
        try {
            JSONObject jo = jsonObject.getJSONObject("models").getJSONObject("employeeType");
            list = JsonUtils.parseList(jo.getString("result"), EmployeeType.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike the banner parser, a missing key or any other JSON error leaves the result data
        // null, not an empty list.
        return list;
    }
}
