/*
 * Handles the check-in submission: on success it shows a toast, returns RESULT_OK and closes the
 * screen, and on failure it refreshes the view and shows the server message.
 */
package com.pelveza.WeCB.activity;

import android.app.Activity;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;

class WorkCheckedCallback extends ResponseDispatcher {
    final WorkCheckedActivity activity;

    WorkCheckedCallback(WorkCheckedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResultItem(int taskId, TaskResult result, Integer type, Object extra) {
        switch (type) {
            // Only 211 is acted on; other successful types are ignored.
            case 211:
                activity.refreshView();
                activity.showToast(R.string.check_success);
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
