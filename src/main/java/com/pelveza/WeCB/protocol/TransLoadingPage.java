/*
 * Maps the string under models.startPage into a list of StartPage entries via
 * JsonUtils.executeJsonArray. A JSONException is printed and suppressed, and a null list is
 * swapped for an empty ArrayList before returning. A response without startPage data therefore
 * yields an empty list that callers can iterate without a null check.
 */
package com.pelveza.WeCB.protocol;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.fennotix.framework.util.JsonUtils;
import com.pelveza.WeCB.bean.StartPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TransLoadingPage extends TransactionImpl {

    public TransLoadingPage(TransactionEngine transMgr, HttpEngine httpEngine, String actionUrl, HashMap<String, String> params) {
        super(transMgr, httpEngine, actionUrl, params);
    }

    @Override
    public Object executeResponse(JSONObject resObj) {
        List<StartPage> startPage = null;
        try {
            String startPageStr = resObj.getJSONObject("models").getString("startPage");
            startPage = JsonUtils.executeJsonArray(startPageStr, StartPage.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (null == startPage)
            startPage = new ArrayList<StartPage>();
        return startPage;
    }

}
