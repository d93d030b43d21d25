/*
 * Posts a request through PostTransaction and returns the reply JSONObject itself as the result,
 * with no field extracted or converted.
 */
package com.pelveza.WeCB.task.parse;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.pelveza.WeCB.transaction.PostTransaction;

import java.util.HashMap;

import org.json.JSONObject;

public class RawJsonTask extends PostTransaction {

    public RawJsonTask(TransactionEngine transactionEngine, HttpEngine httpEngine, String url,
            HashMap<String, Object> map) {
        super(transactionEngine, httpEngine, url, map);
    }

    @Override
    public Object parseResponse(JSONObject response) {
        return response;
    }

}
