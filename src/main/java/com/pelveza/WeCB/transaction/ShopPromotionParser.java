/*
 * Deserializes the "shopPromotion" field under "models" into a TransShopPromotion using the app's
 * JsonParser.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.pelveza.WeCB.bean.TransShopPromotion;
import com.pelveza.WeCB.util.JsonParser;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopPromotionParser extends PostTransaction {

    public ShopPromotionParser(TransactionEngine _engine, HttpEngine http, String url, HashMap map) {
        super(_engine, http, url, map);
    }

    @Override
    public Object parseResponse(JSONObject result) {
        TransShopPromotion bean = null;
        try {
            JSONObject models = result.getJSONObject("models");
            // optString does not throw for a missing "shopPromotion", so only a missing "models"
            // reaches the catch. In that case the bean stays null.
            bean = JsonParser.parseObject(models.optString("shopPromotion"), TransShopPromotion.class);
        }catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }
}
