/*
 * Closes the success dialog, then finishes the SuggestionFeedback screen reached through the
 * response callback, so confirming the dialog also leaves the feedback page.
 */
package com.pelveza.WeCB.subactivity;

import android.content.DialogInterface;

class SuggestionDialogClickListener implements DialogInterface.OnClickListener {
    final SuggestionFeedbackResponseCallback callback;
    
    SuggestionDialogClickListener(
            SuggestionFeedbackResponseCallback suggestionFeedbackResponseCallback) {
        callback = suggestionFeedbackResponseCallback;
    }
    
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        callback.feedback.finish();
    }
}
