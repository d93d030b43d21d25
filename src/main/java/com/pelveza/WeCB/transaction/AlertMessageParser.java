/*
 * Turns a JSON response into a WindowAlertMessage. It reads the object under "models" and
 * deserializes its "dialog" field with JsonUtils. The constructor only forwards the engine, HTTP
 * engine, URL and parameter map to PostTransaction.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.fennotix.framework.util.JsonUtils;
import com.pelveza.WeCB.bean.WindowAlertMessage;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AlertMessageParser extends PostTransaction {

    public AlertMessageParser(TransactionEngine engine, HttpEngine http, String url, HashMap map) {
        super(engine, http, url, map);
    }

    @Override
    public Object parseResponse(JSONObject result) {
        // Stays null if "models" or "dialog" is absent, because getJSONObject and getString then
        // throw JSONException and the catch only logs it.
        WindowAlertMessage msg = null;
        try {
            JSONObject models = result.getJSONObject("models");
            msg = JsonUtils.parseObject(models.getString("dialog"), WindowAlertMessage.class);
        }catch (JSONException e) {
            e.printStackTrace();
        }
        return msg;
    }
}
