/*
 * Starts the update download when its dialog button is clicked, provided the local service is
 * bound. A forced update shows a non-cancelable progress dialog that is fed by
 * DownloadProgressListener. That dialog's cancel button ends the activity, and its cancel listener
 * calls restartPackage. An optional update downloads with no progress listener, and the dialog
 * created for it is never shown.
 */
package com.pelveza.WeCB.activity;

import android.content.DialogInterface;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.bean.UpdateConfig;
import com.pelveza.WeCB.view.DownloadProgressDialog;

class UpdateDialogListener implements DialogInterface.OnClickListener {
    final MainFragmentActivity activity;
    final UpdateConfig config;

    UpdateDialogListener(MainFragmentActivity mainFragmentActivity, UpdateConfig config) {
        this.activity = mainFragmentActivity;
        this.config = config;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // While the service is unbound the click does nothing; MainServiceConnection clears the
        // field on disconnect.
        if (activity.clickBeautyService != null) {
            DownloadProgressDialog dialog = new DownloadProgressDialog(activity);
            if (config.forceUpdate()) {
                DownloadProgressListener listener = new DownloadProgressListener(this, dialog);
                dialog.setTitle(R.string._download);
                dialog.setCancelable(false);
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string._cancel),
                        new DownloadCancelListener(this));
                dialog.setCancelListener(new RestartClickListener(this));
                dialog.show();
                activity.clickBeautyService.startUpdate(config, listener);
            } else {
                activity.clickBeautyService.startUpdate(config, null);
            }
        }
    }
}
