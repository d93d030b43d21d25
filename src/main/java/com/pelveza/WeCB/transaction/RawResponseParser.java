/*
 * Returns the full response JSON unchanged, "models" wrapper included, so the caller does its own
 * field extraction.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;

import java.util.HashMap;

import org.json.JSONObject;

public class RawResponseParser extends PostTransaction {

    public RawResponseParser(TransactionEngine engine, HttpEngine http, String url, HashMap map) {
        super(engine, http, url, map);
    }

    @Override
    public Object parseResponse(JSONObject result) {
        return result;
    }

}
