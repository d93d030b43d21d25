/*
 * Runs when the forced-update download dialog is cancelled. It calls
 * ActivityManager.restartPackage with the app's own package name, reaching the main activity
 * through the parent UpdateDialogListener.
 */
package com.pelveza.WeCB.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;

class RestartClickListener implements DialogInterface.OnClickListener {
    final UpdateDialogListener parent;

    RestartClickListener(UpdateDialogListener updateDialogListener) {
        this.parent = updateDialogListener;
    }

    @Override
    public void onClick(DialogInterface i, int d) {
        ActivityManager activityMgr = (ActivityManager) parent.activity.getSystemService(Context.ACTIVITY_SERVICE);
        activityMgr.restartPackage(parent.activity.getPackageName());
    }
}
