/*
 * Reads a shop user remark from a successful POST reply by parsing the models.shopUserRemark text
 * with JsonParser into a ShopUserRemark.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.pelveza.WeCB.bean.ShopUserRemark;
import com.pelveza.WeCB.util.JsonParser;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopUserRemarkTransaction extends PostTransaction {

    public ShopUserRemarkTransaction(TransactionEngine e,HttpEngine engine, String url, HashMap params) {
        super(e, engine, url, params);
    }

    @Override
    public Object parseResponse(JSONObject json) {
        ShopUserRemark data = null;
        try {
            data = JsonParser.parse(json.getJSONObject("models")
                            .optString("shopUserRemark"), ShopUserRemark.class);
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSON error, such as a missing models object, yields an empty ShopUserRemark
            // instead of null.
            data = new ShopUserRemark();
        }
        return data;
    }

}
