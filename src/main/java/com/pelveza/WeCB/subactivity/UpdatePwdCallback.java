/*
 * Handles the reply to the password-change request tagged 24. Success sends message 1 to the
 * activity's handler, then shows a dialog whose only button, through
 * UpdatePwdSuccessClickListener, closes the screen and clears the stored password. Failure sends
 * the same message, then parses the error JSON and shows a toast.
 */
package com.pelveza.WeCB.subactivity;

import android.app.AlertDialog;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.api.TransactionCallback;
import com.pelveza.WeCB.util.ErrorMessageUtils;

import org.json.JSONException;
import org.json.JSONObject;

class UpdatePwdCallback extends TransactionCallback {
  final UpdatePwdActivity activity;

  UpdatePwdCallback(UpdatePwdActivity activity) {
    this.activity = activity;
  }

  @Override public void onResult(int requestId, Object result, Object tag, Object extra) {
    if (tag.equals(24)) {
      activity.handler.sendEmptyMessage(1);
      AlertDialog.Builder successDialogBuilder = new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.news))
          .setMessage(activity.getString(R.string.successed_update_password))
          .setPositiveButton(activity.getString(R.string.sure), new UpdatePwdSuccessClickListener(this));
      // Not cancelable, so leaving the dialog takes the button press, and the listener's cleanup
      // runs before the screen goes away.
      successDialogBuilder.setCancelable(false);
      successDialogBuilder.show();
    }
  }

  @Override public void onError(int requestId, Object result, Object tag, Object extra) {
    // Sent before the tag check, so message 1 reaches the handler for every error, whatever its
    // tag.
    activity.handler.sendEmptyMessage(1);
    if (tag.equals(24)) {
      try {
        JSONObject errorJson = new JSONObject(result.toString());
        String resultCode = errorJson.optString("resultCode");
        // An empty resultCode means the error details are a JSON string under "result" whose
        // "code" ErrorMessageUtils maps to text.
        if (resultCode == null || resultCode.equals("")) {
          // 业务返回错
          String result_error = errorJson.optString("result");
          if (result_error != null) {
            JSONObject error_obj = new JSONObject(result_error);
            String code = error_obj.optString("code");

            String error = ErrorMessageUtils.getErrorMessage(activity, code);

            activity.showToast(error);
          }
        } else if (resultCode.equals("-1")) {
          activity.showToast(activity.getString(R.string.please_checkNet));
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }
}
