/*
 * Builds a Pager from the models.withdrawlist text of a successful POST reply and attaches the
 * models.accountInfo text to it as extra.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.fennotix.framework.util.JsonUtils;
import com.pelveza.WeCB.bean.Pager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawListTransaction extends PostTransaction {
    public WithdrawListTransaction(TransactionEngine e, HttpEngine engine, String url, HashMap params) {
        super(e, engine, url, params);
    }

    @Override
    public Object parseResponse(JSONObject jsonObject) {
        Pager pager = null;
        try {
            JSONObject jo = jsonObject.getJSONObject("models");

            pager = JsonUtils.parseObject(jo.getString("withdrawlist"), Pager.class);
            // If accountInfo is missing, the JSONException is caught after the pager exists, so
            // the pager is returned without extra. A missing models object returns null.
            pager.setExtra(jo.getString("accountInfo"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return pager;
    }
}
