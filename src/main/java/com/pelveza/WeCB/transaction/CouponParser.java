/*
 * Extracts a single coupon from a response: the "mySystemCoupon" field under "models" is parsed as
 * a Coupon list, and only its first element is returned.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.fennotix.framework.util.JsonUtils;
import com.pelveza.WeCB.bean.Coupon;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CouponParser extends PostTransaction {

    public CouponParser(TransactionEngine _engine, HttpEngine http, String url, HashMap map) {
        super(_engine, http, url, map);
    }

    @Override
    public Object parseResponse(JSONObject result) {
        try {
            JSONObject models = result.getJSONObject("models");
            String str = models.getString("mySystemCoupon");
            List<Coupon> temp = JsonUtils.parseList(str, Coupon.class);
            // A null or empty list, or a missing "models" or "mySystemCoupon" key, falls through
            // to return null. With three coupons, only index 0 is kept.
            if (temp != null && temp.size() >= 1) {
                return temp.get(0);
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
