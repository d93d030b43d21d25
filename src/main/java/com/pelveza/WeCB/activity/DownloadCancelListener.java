/*
 * Handles the cancel button of the forced-update download dialog by calling cancelPending on the
 * activity's clickBeautyService and then closing the main activity.
 */
package com.pelveza.WeCB.activity;

import android.content.DialogInterface;

class DownloadCancelListener implements DialogInterface.OnClickListener {

    final UpdateDialogListener parent;

    DownloadCancelListener(UpdateDialogListener updateDialogListener) {
        this.parent = updateDialogListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        parent.activity.clickBeautyService.cancelPending();
        parent.activity.finish();
    }
}
