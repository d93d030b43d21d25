/*
 * Turns a POST response into a Pager by reading the attendancelist entry nested under models and
 * handing that text to JsonUtils.parseObject.
 */
package com.pelveza.WeCB.transaction;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.fennotix.framework.json.JsonUtils;
import com.pelveza.WeCB.bean.Pager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AttendanceListTask extends PostTransaction {

    public AttendanceListTask(TransactionEngine ae, HttpEngine ne, String url,
                              HashMap parameters) {
        super(ae, ne, url, parameters);
    }

    @Override
    public Object parseResponse(JSONObject resultJSONObject) {
        Pager attendancelistResult = null;

        try {
            // Both getJSONObject and getString throw JSONException when their key is absent, so
            // either missing level ends in the catch below and the method returns null, not an
            // empty Pager.
            String attendancelistStr = resultJSONObject
                    .getJSONObject("models").getString("attendancelist");
            attendancelistResult = JsonUtils.parseObject(attendancelistStr,
                    Pager.class);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return attendancelistResult;

    }

}
