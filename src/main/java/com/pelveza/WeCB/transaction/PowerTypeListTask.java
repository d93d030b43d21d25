/*
 * Posts a request through PostTransaction and parses the string under models.powerTypeList into a
 * list of PowerTypeBean with JsonUtils.parseList.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.fennotix.framework.util.JsonUtils;
import com.pelveza.WeCB.bean.PowerTypeBean;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PowerTypeListTask extends PostTransaction {

    public PowerTypeListTask(TransactionEngine transactionEngine, HttpEngine httpEngine, String url,
            HashMap<String, Object> map) {
        super(transactionEngine, httpEngine, url, map);
    }

    @Override
    public Object parseResponse(JSONObject response) {

        List<PowerTypeBean> bean = null;
        try {
            // A missing models or powerTypeList key throws here, so the method returns null rather
            // than an empty list.
            String event = response.getJSONObject("models").getString("powerTypeList");
            bean = JsonUtils.parseList(event, PowerTypeBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

}
