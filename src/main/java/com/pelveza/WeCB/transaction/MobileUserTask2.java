/*
 * Looks up a member: posts through DefaultPostTransaction and parses the string under
 * models.mobileUser into a UserBean with JsonUtils.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.fennotix.framework.util.JsonUtils;
import com.pelveza.WeCB.bean.UserBean;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询会员信息
 */
public class MobileUserTask2 extends DefaultPostTransaction {

    public MobileUserTask2(TransactionEngine transactionEngine, HttpEngine httpEngine, String url,
            HashMap<String, Object> map) {
        super(transactionEngine, httpEngine, url, map);
    }

    @Override
    public Object parseResponse(JSONObject response) {
        UserBean bean = null;
        try {
            // A missing models or mobileUser key throws here; the catch prints the trace and null
            // is returned.
            String mobileUser = response.getJSONObject("models").getString("mobileUser");
            bean = JsonUtils.parseObject(mobileUser, UserBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

}
