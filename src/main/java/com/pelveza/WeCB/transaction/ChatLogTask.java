/*
 * Posts a request through PostTransaction and builds one MessageEntity from the models.chatLog
 * object of the reply with MessageEntity.fromJson, passing true as its flag.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.pelveza.WeCB.db.message.MessageEntity;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天记录
 */
public class ChatLogTask extends PostTransaction {

    public ChatLogTask(TransactionEngine transactionEngine, HttpEngine httpEngine,
            String url, HashMap<String, Object> map) {
        super(transactionEngine, httpEngine, url, map);
    }

    @Override
    public Object parseResponse(JSONObject response) {
        MessageEntity entityList = null;
        try {
            // getJSONObject throws when models or chatLog is missing; the catch prints the trace
            // and null is returned.
            entityList = MessageEntity
                    .fromJson(response.getJSONObject("models").getJSONObject("chatLog"),true);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return entityList;
    }

}
