/*
 * Maps the string under models.employee into a Pager using JsonUtils.executeObject. There is no
 * fallback object: when "models" or "employee" is missing, the JSONException is printed and the
 * method returns null. A caller must null-check the page before use.
 */
package com.pelveza.WeCB.protocol;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.fennotix.framework.util.JsonUtils;
import com.pelveza.WeCB.bean.Pager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TransQueryEmployee extends TransactionImpl {
    public TransQueryEmployee(TransactionEngine transMgr, HttpEngine httpEngine, String actionUrl, HashMap<String, String> params) {
        super(transMgr, httpEngine, actionUrl, params);
    }

    @Override
    public Object executeResponse(JSONObject resObj) {
        Pager pager = null;
        try {
            String employee = resObj.getJSONObject("models").getString("employee");
            pager = JsonUtils.executeObject(employee, Pager.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return pager;
    }
}
