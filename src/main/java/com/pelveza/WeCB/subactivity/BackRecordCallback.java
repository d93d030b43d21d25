/*
 * Turns replies to the back-record page requests tagged 29 and 30 into BackRecord rows for a
 * BackRecordActivity. Both tags take the same success path: close the activity's dialog, parse the
 * reply text as JSON, walk models, then page, then result, and append the parsed list to dataList
 * before mAdapter redraws. On error the dialog is closed and, depending on resultCode, a message
 * looked up from the reply's error code or a check-network message is shown as a toast.
 */
package com.pelveza.WeCB.subactivity;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.api.TransactionCallback;
import com.pelveza.WeCB.bean.BackRecord;
import com.pelveza.WeCB.util.ErrorMessageUtils;
import com.pelveza.WeCB.util.JsonParser;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BackRecordCallback extends TransactionCallback {
  final BackRecordActivity activity;

  BackRecordCallback(BackRecordActivity activity) {
    this.activity = activity;
  }

  @Override public void onResult(int requestId, Object result, Object tag, Object extra) {
    // Tags are compared with equals, so only a boxed Integer 29 or 30 matches; a tag such as the
    // String "29" is ignored.
    if (tag.equals(29)) {
      try {
        // The dialog is closed before parsing, so it still goes away when the reply is not valid
        // JSON and the catch block runs.
        activity.dismissDialog();
        JSONObject jsonObject = new JSONObject(result.toString());
        JSONObject models = jsonObject.optJSONObject("models");
        if (models != null) {
          JSONObject page = models.optJSONObject("page");
          // A reply lacking models or page changes nothing on screen.
          if (page != null) {
            JSONArray resultArray = page.optJSONArray("result");
            List<BackRecord> records = JsonParser.parseList(resultArray, BackRecord.class);
            // Records are appended rather than replacing the list, so each reply adds one page to
            // what is already shown.
            activity.dataList.addAll(records);
            activity.mAdapter.notifyDataSetChanged();
          }
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    } else if (tag.equals(30)) {
      try {
        activity.dismissDialog();
        JSONObject jsonObject = new JSONObject(result.toString());
        JSONObject models = jsonObject.optJSONObject("models");
        if (models != null) {
          JSONObject page = models.optJSONObject("page");
          if (page != null) {
            JSONArray resultArray = page.optJSONArray("result");
            List<BackRecord> records = JsonParser.parseList(resultArray, BackRecord.class);
            activity.dataList.addAll(records);
            activity.mAdapter.notifyDataSetChanged();
          }
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  @Override public void onError(int requestId, Object result, Object tag, Object extra) {
    if (tag.equals(29) || tag.equals(30)) {
      activity.dismissDialog();
      try {
        JSONObject errorJson = new JSONObject(result.toString());
        String resultCode = errorJson.optString("resultCode");
        // An empty resultCode marks a business error whose details are a JSON string under
        // "result", carrying a "code" that ErrorMessageUtils turns into text.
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
