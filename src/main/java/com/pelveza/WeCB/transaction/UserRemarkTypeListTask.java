/*
 * Turns the userRemarkTypes array under models into UserRemarkType objects with
 * JsonParser.fromJsonArray and returns an empty list in place of null.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.pelveza.WeCB.bean.UserRemarkType;
import com.pelveza.WeCB.util.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserRemarkTypeListTask extends PostTransaction {

    public UserRemarkTypeListTask(TransactionEngine ae, HttpEngine ne, String url,
                              HashMap parameters) {
        super(ae, ne, url, parameters);
    }

    @Override
    public Object parseResponse(JSONObject resultJSONObject) {
        List<UserRemarkType> result = null;
        try {
            JSONObject models = resultJSONObject.getJSONObject("models");
            // optJSONArray yields null when userRemarkTypes is missing, so that case reaches
            // fromJsonArray instead of the catch.
            JSONArray jsonArray = models.optJSONArray("userRemarkTypes");
            result = JsonParser.fromJsonArray(jsonArray, UserRemarkType.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Applied after the try, so both a missing models object and a null from fromJsonArray end
        // as an empty ArrayList.
        if (result == null) {
            result = new ArrayList<>();
        }
        return result;
    }

}
