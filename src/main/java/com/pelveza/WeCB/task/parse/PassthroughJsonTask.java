/*
 * Posts a request through PostTransaction and hands the whole reply JSONObject back as the result,
 * leaving every field lookup and conversion to the caller.
 */
package com.pelveza.WeCB.task.parse;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.pelveza.WeCB.transaction.PostTransaction;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 直接将返回结果传回
 */
public class PassthroughJsonTask extends PostTransaction {

    public PassthroughJsonTask(TransactionEngine transactionEngine, HttpEngine httpEngine, String url,
            HashMap<String, Object> map) {
        super(transactionEngine, httpEngine, url, map);
    }

    @Override
    public Object parseResponse(JSONObject response) {
        return response;
    }

}
