/*
 * Deserializes the "shopUser" field under "models" into a MemberBean using the app's JsonParser.
 * It builds on DefaultPostTransaction rather than PostTransaction.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.pelveza.WeCB.bean.MemberBean;
import com.pelveza.WeCB.util.JsonParser;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberParser extends DefaultPostTransaction {

    public MemberParser(TransactionEngine engine, HttpEngine http, String url, HashMap map) {
        super(engine, http, url, map);
    }

    @Override
    public Object parseResponse(JSONObject result) {
        MemberBean member = null;
        try {
            JSONObject models = result.getJSONObject("models");
            // optString does not throw for a missing "shopUser", so only a missing "models"
            // reaches the catch, which substitutes a blank MemberBean instead of null.
            member = JsonParser.parseObject(models.optString("shopUser"), MemberBean.class);
        }catch (JSONException e) {
            e.printStackTrace();
            member = new MemberBean();
        }
        return member;
    }

}
