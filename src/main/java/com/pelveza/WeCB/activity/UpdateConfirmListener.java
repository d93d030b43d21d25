/*
 * Handles a button of the update dialog. When the config demands a forced update, it calls
 * cancelPending on clickBeautyService and closes the main activity; otherwise the click does
 * nothing here.
 */
package com.pelveza.WeCB.activity;

import android.content.DialogInterface;

import com.pelveza.WeCB.bean.UpdateConfig;

class UpdateConfirmListener implements DialogInterface.OnClickListener {
    final MainFragmentActivity activity;
    final UpdateConfig config;

    UpdateConfirmListener(MainFragmentActivity mainFragmentActivity, UpdateConfig config) {
        this.activity = mainFragmentActivity;
        this.config = config;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (config.forceUpdate()) {
            activity.clickBeautyService.cancelPending();
            activity.finish();
        }
    }
}
