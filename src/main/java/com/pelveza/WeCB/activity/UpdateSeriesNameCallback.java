/*
 * Handles the rename-series request: on success it shows a toast, returns RESULT_OK and closes the
 * screen, and on failure it refreshes the view and shows the server message.
 */
package com.pelveza.WeCB.activity;

import android.app.Activity;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;

class UpdateSeriesNameCallback extends ResponseDispatcher {
    final UpdateSeriesNameActivity activity;

    UpdateSeriesNameCallback(UpdateSeriesNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResultItem(int taskId, TaskResult result, Integer type, Object extra) {
        switch (type) {
            // Only 225 is handled; the view is not refreshed because the screen closes.
            case 225:
                activity.showToast(R.string.update_series_success);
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
