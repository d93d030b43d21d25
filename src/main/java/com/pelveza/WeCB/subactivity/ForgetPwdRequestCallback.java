/*
 * Handles the replies to the send-code and verify-code requests of ForgetPwdActivity; both
 * outcomes first send message 1 to dialogHandler. A message of 1 toasts that the code was sent. A
 * message of 2 reads "psdId" from the JSON in the "models" field. When psdId is present it opens
 * ResetPwdActivity with it and finishes this screen. onError maps the server's error code to a
 * toast, or shows a network toast when resultCode is "-1".
 */
package com.pelveza.WeCB.subactivity;

import android.content.Intent;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.api.TransactionCallback;
import com.pelveza.WeCB.util.ErrorMessageUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ForgetPwdRequestCallback extends TransactionCallback {
    final ForgetPwdActivity activity;
    
    ForgetPwdRequestCallback(ForgetPwdActivity forgetPwdActivity) {
        activity = forgetPwdActivity;
    }

    @Override
    public void onResult(int serial, Object code, Object message, Object extra) {
        activity.dialogHandler.sendEmptyMessage(1);
        // equals compares against a boxed Integer, so only an Integer message matches; the String
        // "1" would not, and a null message throws.
        if(message.equals(1))
        {
            activity.showToast(activity.getString(R.string.checkcoed_sended));
        }
        else if(message.equals(2))
        {
            JSONObject object;
            try {
                object = new JSONObject(code.toString());
                // optString returns "" for a missing key, which the emptiness test catches; a
                // nested JSON object is returned as its text, so "models" may be an object or a
                // JSON string.
                String model = object.optString("models");
                if(model!=null&&!model.equals(""))
                {
                    String psdId = new JSONObject(model).optString("psdId");
                    if(psdId!=null&&!psdId.equals(""))
                    {
                        activity.showToast(activity.getString(R.string.check_code_successed));
                        // finish runs after the new screen starts, so going back does not return
                        // to the code entry screen.
                        Intent intent = new Intent(activity,ResetPwdActivity.class);
                        intent.putExtra("psdId", psdId);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    else
                    {
                        activity.showToast(activity.getString(R.string.operation_error));
                    }
                }
                else
                {
                    activity.showToast(activity.getString(R.string.operation_error));
                }
            } catch (JSONException e) {
                // A malformed reply is only logged here; the user sees no toast.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(int serial, Object code, Object message, Object extra) {
        activity.dialogHandler.sendEmptyMessage(1);
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(code.toString());
            String resultCode = jsonObject.optString("resultCode");
            // A missing resultCode comes back as "" from optString, so such bodies take the nested
            // "result" path.
            if(resultCode==null||resultCode.equals(""))
            {
                String result = jsonObject.optString("result");
                if(result!=null)
                {
                    // If "result" is absent it reads as "", and new JSONObject("") throws
                    // JSONException, which ends in the operation_error toast.
                    String errorCode = new JSONObject(result).optString("code");
                    String errorMessage = ErrorMessageUtils.getErrorMessage(activity, errorCode);
                    activity.showToast(errorMessage);
                }
            }
            else
            {
                // For example {"resultCode":"-1"} shows the check-network toast; any other
                // non-empty resultCode shows nothing.
                if(resultCode.equals("-1"))
                {
                    activity.showToast(activity.getString(R.string.please_checkNet));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.showToast(activity.getString(R.string.operation_error));
        }
    }
}
