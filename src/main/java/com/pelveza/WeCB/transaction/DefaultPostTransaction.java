/*
 * A PostTransaction with no overrides, so on success the reply's full JSON object becomes the
 * result data unchanged.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;

import java.util.HashMap;

public class DefaultPostTransaction extends PostTransaction {

    public DefaultPostTransaction(TransactionEngine e, HttpEngine engine, String url, HashMap params) {
        super(e, engine, url, params);
    }

}
