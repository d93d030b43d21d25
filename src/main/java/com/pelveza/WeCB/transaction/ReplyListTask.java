/*
 * Posts a request through PostTransaction and reads the string at models.replys.reply.content,
 * parsing it into a list of ReplyBean with JsonUtils.parseList.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.fennotix.framework.util.JsonUtils;
import com.pelveza.WeCB.bean.ReplyBean;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplyListTask extends PostTransaction {

    public ReplyListTask(TransactionEngine transactionEngine, HttpEngine httpEngine, String url,
            HashMap<String, Object> map) {
        super(transactionEngine, httpEngine, url, map);
    }

    @Override
    public Object parseResponse(JSONObject response) {
        List<ReplyBean> page = null;
        try {
            // Each level is read with getJSONObject or getString, so any missing level throws, is
            // printed in the catch, and leaves the result null.
            JSONObject jsonObject = response.getJSONObject("models").getJSONObject("replys")
                    .getJSONObject("reply");
            page = JsonUtils.parseList(jsonObject.getString("content"), ReplyBean.class);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return page;
    }

}
