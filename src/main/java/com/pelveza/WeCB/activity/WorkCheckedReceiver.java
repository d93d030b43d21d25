/*
 * Receives a location result broadcast for WorkCheckedActivity. It stops the presenter's rotation
 * and then shows whether locating worked; the address is written to the WorkCheckedView only when
 * one came back.
 */
package com.pelveza.WeCB.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fennotix.framework.util.StringHelper;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.ui.WorkCheckedView;
import com.pelveza.WeCB.bean.Location;

class WorkCheckedReceiver extends BroadcastReceiver {
    final WorkCheckedActivity activity;

    WorkCheckedReceiver(WorkCheckedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing "result" extra counts as failure.
        boolean success = intent.getBooleanExtra("result", false);
        Location location = intent.getParcelableExtra("location");
        ((WorkCheckedView) activity.getPresenter()).stopRotation();
        // Failure, or success without a location, both replace the address text with the failure
        // prompt.
        if (!success || location == null) {
            activity.showMessage("定位失败");
            ((WorkCheckedView) activity.getPresenter()).setAddressText(activity.getString(R.string.locate_failed_prompt));
        } else {
            // A location with an empty address shows a failure toast but leaves the address text
            // as it was.
            if (StringHelper.isEmpty(location.getAddress())) {
                activity.showToast(R.string.locate_failed);
            } else {
                activity.showToast(R.string.locate_success);
                ((WorkCheckedView) activity.getPresenter()).setAddressText(location.getAddress());
            }
        }
    }
}
