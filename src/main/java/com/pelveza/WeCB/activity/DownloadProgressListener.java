/*
 * Forwards download progress from the update transfer to the DownloadProgressDialog that
 * UpdateDialogListener builds for a forced update. The downloaded amount and the file size are
 * passed to the dialog unchanged.
 */
package com.pelveza.WeCB.activity;

import com.pelveza.WeCB.transaction.ProgressListener;
import com.pelveza.WeCB.view.DownloadProgressDialog;

class DownloadProgressListener implements ProgressListener {
    final UpdateDialogListener parent;
    final DownloadProgressDialog dialog;

    DownloadProgressListener(UpdateDialogListener updateDialogListener, DownloadProgressDialog downloadProgressDialog) {
        this.parent = updateDialogListener;
        this.dialog = downloadProgressDialog;
    }

    @Override
    public void onProgress(long downloaded, long fileSize) {
        dialog.setProgress(downloaded, fileSize);
    }
}
