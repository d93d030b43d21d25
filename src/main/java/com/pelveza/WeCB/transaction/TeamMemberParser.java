/*
 * Parses the user list nested at models.myTeamIndex.list into TransShopUser objects with
 * JsonUtils.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.fennotix.framework.util.JsonUtils;
import com.pelveza.WeCB.bean.TransShopUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TeamMemberParser extends PostTransaction {

    public TeamMemberParser(TransactionEngine engine, HttpEngine http, String url, HashMap map) {
        super(engine, http, url, map);
    }

    @Override
    public Object parseResponse(JSONObject result) {
        List<TransShopUser> users = null;
        try {
            JSONObject models = result.getJSONObject("models").getJSONObject("myTeamIndex");
            users = JsonUtils.parseList(models.getString("list"), TransShopUser.class);
        }catch (JSONException e) {
            e.printStackTrace();
        }
        // A missing "models", "myTeamIndex" or "list" throws inside the try. This fallback then
        // returns an empty list, so the result is never null.
        if (users == null) users = new ArrayList<>();
        return users;
    }
}
