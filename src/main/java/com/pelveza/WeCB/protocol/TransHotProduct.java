/*
 * Reads the nested string models.hotProducts.list and maps it into a list of TransProduct with
 * JsonUtils.executeJsonArray. A JSONException on any of the three lookups is printed and
 * swallowed. Whenever the list is null afterwards, it is replaced by an empty ArrayList, so a
 * missing hotProducts block yields an empty list, not null.
 */
package com.pelveza.WeCB.protocol;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.fennotix.framework.util.JsonUtils;
import com.pelveza.WeCB.bean.TransProduct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 热销商品接口
 */
public class TransHotProduct extends TransactionImpl {
    public TransHotProduct(TransactionEngine transMgr, HttpEngine httpEngine, String actionUrl, HashMap<String, String> params) {
        super(transMgr, httpEngine, actionUrl, params);
    }

    @Override
    public Object executeResponse(JSONObject resObj) {
        List<TransProduct> list = null;
        try {
            String listStr = resObj.getJSONObject("models").getJSONObject("hotProducts").getString("list");
            list = JsonUtils.executeJsonArray(listStr, TransProduct.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (null == list)
            list = new ArrayList<TransProduct>();
        return list;
    }
}
