/*
 * Reads models.stockCheckList as a JSON array string and maps it into a list of InventoryFormBean
 * through JsonUtils.executeJsonArray. A missing key raises JSONException, which is printed and
 * swallowed. The null check afterwards then substitutes an empty ArrayList, so the caller always
 * gets a list, possibly empty, and never null.
 */
package com.pelveza.WeCB.protocol;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.fennotix.framework.util.JsonUtils;
import com.pelveza.WeCB.bean.InventoryFormBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TransInventoryFormList extends TransactionImpl {

    public TransInventoryFormList(TransactionEngine transMgr, HttpEngine httpEngine, String actionUrl, HashMap<String, String> params) {
        super(transMgr, httpEngine, actionUrl, params);
    }

    @Override
    public Object executeResponse(JSONObject resObj) {
        List<InventoryFormBean> pager = null;
        try {
            String products = resObj.getJSONObject("models").getString("stockCheckList");
            pager = JsonUtils.executeJsonArray(products, InventoryFormBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (null == pager)
            pager = new ArrayList<InventoryFormBean>();
        return pager;
    }
}
