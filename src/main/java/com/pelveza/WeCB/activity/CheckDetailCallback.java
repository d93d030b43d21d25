/*
 * Handles the appeal request of the check detail screen: on success it shows a toast, returns
 * RESULT_OK and closes the screen, and on any failure it refreshes the view and shows the server
 * message.
 */
package com.pelveza.WeCB.activity;

import android.app.Activity;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;

class CheckDetailCallback extends ResponseDispatcher {
    final CheckDetailActivity activity;

    CheckDetailCallback(CheckDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResultItem(int taskId, TaskResult result, Integer type, Object extra) {
        switch (type) {
            // Only 215 is acted on; other successful types are ignored.
            case 215:
                activity.refreshView();
                activity.showToast(R.string.appeal_success);
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                break;
        }
    }

    /**
     * Every error type is handled the same way.
     */
    @Override
    public void onErrorItem(int taskId, Integer type, TaskResult result, Object extra) {
        activity.refreshView();
        activity.showMessage(result.getTag());
    }
}
