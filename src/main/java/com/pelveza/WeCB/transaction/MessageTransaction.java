/*
 * Turns a message POST reply into a MessageEntity built from models.chatLog. The raw reply JSON is
 * logged as a TransactionPostMessage event first.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.pelveza.WeCB.db.message.MessageEntity;
import com.pelveza.WeCB.util.LogUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageTransaction extends DefaultPostTransaction {
    public MessageTransaction(TransactionEngine e, HttpEngine engine, String url, HashMap params) {
        super(e, engine, url, params);
    }

    @Override
    public Object parseResponse(JSONObject json) {
        MessageEntity entity = null;
        if(json!=null) {
            LogUtils.logEvent("TransactionPostMessage",""+json.toString());
        }
        try {
            // A missing models or chatLog object is caught and leaves the result data null.
            entity = MessageEntity.fromJson(json.getJSONObject("models").getJSONObject("chatLog"),false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return entity;
    }
}
