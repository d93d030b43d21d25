/*
 * Receives the outcome of the password reset and acts only on tag 3, the code ResetPwdThread
 * passes to setPassword. A success shows a toast and closes the screen. An error is parsed from
 * the response JSON to choose a toast. Both paths send 1 to the activity's handler, while
 * ResetPwdClickListener sends 0 before the request starts.
 */
package com.pelveza.WeCB.subactivity;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.api.TransactionCallback;
import com.pelveza.WeCB.util.ErrorMessageUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ResetPwdResponseCallback extends TransactionCallback {
    final ResetPwdActivity activity;
    
    ResetPwdResponseCallback(ResetPwdActivity resetPwdActivity) {
        super();
        activity = resetPwdActivity;
    }
    
    @Override
    public void onResult(int what, Object data, Object tag, Object action) {
        if(tag.equals(3)) {
            activity.showToast(activity.getString(R.string.reset_pwd_successed));
            activity.finish();
        }
        // Sent after finish as well, and for any tag.
        activity.handler.sendEmptyMessage(1);
    }
    
    @Override
    public void onError(int what, Object data, Object tag, Object action) {
        activity.handler.sendEmptyMessage(1);
        if(tag.equals(3)) {
            try {
                JSONObject json = new JSONObject(data.toString());
                String ResultCode = json.optString("resultCode");
                String resultJsonStr;
                String errorCode;
                String errorMessage;
                // When resultCode is present only -1 is acted on, with a network-check toast; any
                // other non-empty code shows nothing.
                if(ResultCode != null && !ResultCode.equals("")) {
                    if(ResultCode.equals("-1")) {
                        activity.showToast(activity.getString(R.string.please_checkNet));
                    }
                } else {
                    // Without resultCode the result string is itself parsed as JSON and its code
                    // turned into text by ErrorMessageUtils; malformed JSON falls into the catch
                    // and no toast appears.
                    resultJsonStr = json.optString("result");
                    if(resultJsonStr != null) {
                        errorCode = new JSONObject(resultJsonStr).optString("code");
                        errorMessage = ErrorMessageUtils.getErrorMessage(activity, errorCode);
                        activity.showToast(errorMessage);
                    }
                }
            } catch(JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
