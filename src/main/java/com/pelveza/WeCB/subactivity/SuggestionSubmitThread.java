/*
 * Submits the feedback text on a background thread. The content field's text goes into a JSON body
 * under content and is sent with code 12, and the activity's submitCallback receives the reply.
 */
package com.pelveza.WeCB.subactivity;

import com.pelveza.WeCB.api.ApiRequester;

import org.json.JSONException;
import org.json.JSONObject;

class SuggestionSubmitThread extends Thread {
    final SuggestionFeedback feedback;
    
    SuggestionSubmitThread(SuggestionFeedback suggestionFeedback) {
        super();
        feedback = suggestionFeedback;
    }
    
    public void run() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The text is sent as typed, an empty string included; no check happens here.
            jsonObject.put("content", feedback.contentEdit.getText().toString());
            ApiRequester.getInstance().addFeedback(
                    Integer.valueOf(12),
                    feedback.submitCallback, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        super.run();
    }
}
