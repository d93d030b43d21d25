/*
 * Maps the string under models.consultation into a Pager2 with JsonUtils.executeObject and returns
 * it. A JSONException from the key lookups is printed and swallowed, which leaves the result null,
 * so callers must handle a null page.
 */
package com.pelveza.WeCB.protocol;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.fennotix.framework.util.JsonUtils;
import com.pelveza.WeCB.bean.Pager2;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TransConsultList extends TransactionImpl {
    public TransConsultList(TransactionEngine transMgr, HttpEngine httpEngine, String actionUrl, HashMap<String, String> params) {
        super(transMgr, httpEngine, actionUrl, params);
    }

    @Override
    public Object executeResponse(JSONObject resObj) {
        Pager2 pager = null;
        try {
            // getJSONObject and getString throw JSONException when "models" or "consultation" is
            // absent, which sends control straight to the catch.
            String consultation = resObj.getJSONObject("models").getString("consultation");
            pager = JsonUtils.executeObject(consultation, Pager2.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return pager;
    }
}
