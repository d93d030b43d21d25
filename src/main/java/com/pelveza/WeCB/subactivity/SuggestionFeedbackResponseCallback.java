/*
 * Handles the reply to a feedback submission, acting only on tag 12, the code
 * SuggestionSubmitThread passes to addFeedback. A success shows a dialog whose confirm button
 * closes the feedback screen. An error is parsed from the response JSON into a toast. Either way,
 * the handler first receives 1.
 */
package com.pelveza.WeCB.subactivity;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.api.TransactionCallback;
import com.pelveza.WeCB.util.ErrorMessageUtils;

import org.json.JSONException;
import org.json.JSONObject;

class SuggestionFeedbackResponseCallback extends TransactionCallback {
    final SuggestionFeedback feedback;
    
    SuggestionFeedbackResponseCallback(
            SuggestionFeedback suggestionFeedback) {
        super();
        feedback = suggestionFeedback;
    }
    
    @Override
    public void onResult(int what, Object data, Object tag, Object action) {

        feedback.handler.sendEmptyMessage(1);
        if (tag.equals(12)) {
            // Built on the feedback activity itself, so the dialog appears over that screen rather
            // than closing it straight away.
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(
                    feedback);
            builder.setTitle(R.string.news).setMessage(
                    feedback.getString(R.string.successed_in_submit_suggestion));
            // SuggestionDialogClickListener receives this callback and reaches the activity
            // through its feedback field.
            builder.setPositiveButton(R.string.sure,
                    new SuggestionDialogClickListener(this));
            builder.show();
        }

    }
    
    @Override
    public void onError(int what, Object data, Object tag, Object action) {
        feedback.handler.sendEmptyMessage(1);
        if (tag.equals(12)) {
            try {
                JSONObject json = new JSONObject(data.toString());
                String ResultCode = json.optString("resultCode");
                // With a non-empty resultCode only -1 yields a toast, asking the user to check the
                // network; other codes show nothing.
                if (ResultCode != null && !ResultCode.equals("")) {
                    if (ResultCode.equals("-1")) {
                        feedback.showToast(feedback.getString(R.string.please_checkNet));
                    }
                } else {
                    // Without resultCode the result string is parsed as JSON and its code mapped
                    // to a message by ErrorMessageUtils; bad JSON ends in the catch with no toast.
                    String resultJsonStr = json.optString("result");
                    if (resultJsonStr != null) {
                        String errorCode = new JSONObject(resultJsonStr)
                                .optString("code");
                        String errorMessage = ErrorMessageUtils
                                .getErrorMessage(feedback, errorCode);
                        feedback.showToast(errorMessage);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
