/*
 * Shows or hides the activity's progress dialog from Handler messages: what 0 shows it if it is
 * not already showing, and what 1 dismisses it.
 */
package com.pelveza.WeCB.activity;

import android.os.Handler;
import android.os.Message;

class BaseActivityHandler extends Handler {
    final BaseActivity activity;

    BaseActivityHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (!activity.progressDialog.isShowing()) {
                    activity.progressDialog.show();
                }
                break;
            case 1:
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }
                break;
        }
    }
}
