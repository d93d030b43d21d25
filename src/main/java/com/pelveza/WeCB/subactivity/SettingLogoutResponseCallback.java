/*
 * Handles the reply to the logout request, acting only on tag 15. A success opens
 * MainFragmentActivity with action.loginOut and firstStart false, closes settings, then clears the
 * session through the application's logout. An error is parsed into a toast. Both paths first send
 * 1 to the activity's handler, after SettingLogoutClickListener sent 0.
 */
package com.pelveza.WeCB.subactivity;

import android.content.Intent;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.MainFragmentActivity;
import com.pelveza.WeCB.api.TransactionCallback;
import com.pelveza.WeCB.module.WeCBApplication;
import com.pelveza.WeCB.util.ErrorMessageUtils;

import org.json.JSONException;
import org.json.JSONObject;

class SettingLogoutResponseCallback extends TransactionCallback {
    final SettingActivity activity;
    
    SettingLogoutResponseCallback(SettingActivity settingActivity) {
        super();
        activity = settingActivity;
    }
    
    @Override
    public void onResult(int what, Object data, Object tag, Object action) {
        activity.handler.sendEmptyMessage(1);
        if(tag.equals(15)) {
            Intent intent = new Intent(activity, MainFragmentActivity.class);
            intent.setAction("action.loginOut");
            intent.putExtra("firstStart", false);
            activity.startActivity(intent);
            activity.finish();
            // Still runs after startActivity and finish, which only schedule work, so the session
            // is cleared within this callback.
            WeCBApplication.from(activity).logout();
        }
    }
    
    @Override
    public void onError(int what, Object data, Object tag, Object action) {
        activity.handler.sendEmptyMessage(1);
        if(tag.equals(15)) {
            try {
                JSONObject json = new JSONObject(data.toString());
                String ResultCode = json.optString("resultCode");
                String resultJsonStr;
                String errorCode;
                String errorMessage;
                // A non-empty resultCode is acted on only when it is -1, with a network-check
                // toast; other codes show nothing, and the application logout is not called on
                // this path.
                if(ResultCode != null && !ResultCode.equals("")) {
                    if(ResultCode.equals("-1")) {
                        activity.showToast(activity.getString(R.string.please_checkNet));
                    }
                } else {
                    // Otherwise result holds nested JSON whose code ErrorMessageUtils turns into
                    // the toast text; a parse failure is only printed.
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
