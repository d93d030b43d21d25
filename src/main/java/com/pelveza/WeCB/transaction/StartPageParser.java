/*
 * Parses the "startPage" array under "models" into StartPage objects with JsonUtils.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.fennotix.framework.util.JsonUtils;
import com.pelveza.WeCB.bean.StartPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StartPageParser extends PostTransaction {

    public StartPageParser(TransactionEngine engine, HttpEngine http, String url, HashMap map) {
        super(engine, http, url, map);
    }

    @Override
    public Object parseResponse(JSONObject result) {
        List<StartPage> pages = null;
        try {
            JSONObject models = result.getJSONObject("models");
            pages = JsonUtils.parseList(models.getString("startPage"), StartPage.class);
        }catch (JSONException e) {
            e.printStackTrace();
        }
        // A missing "models" or "startPage" is caught above, and this fallback turns the null into
        // an empty list. Callers always receive a list, never null, even with no start pages.
        if (pages == null) pages = new ArrayList<>();
        return pages;
    }

}
