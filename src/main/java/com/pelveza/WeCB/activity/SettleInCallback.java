/*
 * Handles the settle-in screen's replies. Tag 252 confirms that a code was sent and starts the
 * fragment's countdown. Tag 251 confirms registration and returns the phone number entered in the
 * fragment to the caller, under the "phone" extra with RESULT_OK. Errors refresh the view and show
 * the message.
 */
package com.pelveza.WeCB.activity;

import android.app.Activity;
import android.content.Intent;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.ui.SettleInFragment;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;

class SettleInCallback extends ResponseDispatcher {
    final SettleInActivity activity;

    SettleInCallback(SettleInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResultItem(int taskId, TaskResult result, Integer tag, Object o1) {
        switch (tag) {
            case 252:
                activity.refreshView();
                activity.showToast(R.string.send_code_success);
                ((SettleInFragment) activity.getPresenter()).startCountdown();
                break;
            case 251:
                activity.showToast(R.string.register_success);
                activity.refreshView();
                // The number is read from the fragment before finish, so the caller receives the
                // number the user registered with.
                String account = ((SettleInFragment) activity.getPresenter()).getPhone();
                Intent intent = new Intent();
                intent.putExtra("phone", account);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                break;
        }
    }

    @Override
    public void onErrorItem(int taskId, Integer tag, TaskResult result, Object o1) {
        activity.refreshView();
        activity.showMessage(result.getTag());
    }
}
