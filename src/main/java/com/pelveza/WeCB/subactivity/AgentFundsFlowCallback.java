/*
 * Turns replies to the funds-flow request (tag 31) into AgentFundsFlowActivity's rows. A reply's
 * models.page.list array is parsed into FundsFlowBean objects, which replace dataList before
 * mAdapter is notified. Errors for tags 27, 28 and 31 close the dialog and show a toast chosen
 * from the error JSON. Both paths use the activity's fields directly, so dataList, mAdapter and
 * the dialog must exist before any reply arrives.
 */
package com.pelveza.WeCB.subactivity;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.api.TransactionCallback;
import com.pelveza.WeCB.bean.FundsFlowBean;
import com.pelveza.WeCB.util.ErrorMessageUtils;
import com.pelveza.WeCB.util.JsonParser;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AgentFundsFlowCallback extends TransactionCallback {

    final AgentFundsFlowActivity activity;

    AgentFundsFlowCallback(AgentFundsFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int id, Object result, Object tag, Object extraData) {
        // tag must not be null, since equals is called on it; an Integer 31 matches the int
        // literal through autoboxing.
        if (tag.equals(31)) {
            try {
                // The dialog is closed before parsing, so it goes away even when the reply is not
                // valid JSON.
                this.activity.dismissDialog();
                JSONObject jsonObject = new JSONObject(result.toString());
                // optJSONObject gives null for a missing or non-object value, so a reply without
                // models or page leaves the list as it was.
                JSONObject models = jsonObject.optJSONObject("models");
                if (models != null) {
                    JSONObject page = models.optJSONObject("page");
                    if (page != null) {
                        JSONArray array = page.optJSONArray("list");
                        List<FundsFlowBean> fundsFlowBeans = JsonParser.parseList(array,
                                FundsFlowBean.class);
                        // Clearing before addAll makes each reply replace the rows rather than
                        // append to them.
                        this.activity.dataList.clear();
                        this.activity.dataList.addAll(fundsFlowBeans);
                        this.activity.mAdapter.notifyDataSetChanged();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(int id, Object errorCode, Object tag, Object extraData) {
        // Errors are handled only for tags 27, 28 and 31. Other tags are ignored.
        if (tag.equals(28) || tag.equals(27) || tag.equals(31)) {
            this.activity.dismissDialog();
            try {
                JSONObject jsonObject = new JSONObject(errorCode.toString());
                // With an empty resultCode the message comes from result.code through
                // ErrorMessageUtils. A code of "-1" shows the check-network text, and any other
                // code shows nothing.
                String resultCode = jsonObject.optString("resultCode");
                if (resultCode == null || resultCode.equals("")) {
                    String result = jsonObject.optString("result");
                    if (result != null) {
                        String code = new JSONObject(result).optString("code");
                        String error = ErrorMessageUtils.getErrorMessage(this.activity, code);
                        this.activity.showToast(error);
                    }
                } else if (resultCode.equals("-1")) {
                    this.activity.showToast(this.activity.getString(R.string.please_checkNet));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
