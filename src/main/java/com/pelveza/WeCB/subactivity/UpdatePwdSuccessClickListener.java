/*
 * Runs when the success dialog's button is pressed: it dismisses the dialog, finishes the password
 * screen, then clears the saved password through LoginManager using that activity.
 */
package com.pelveza.WeCB.subactivity;

import android.content.DialogInterface;

import com.pelveza.WeCB.Manager.LoginManager;

class UpdatePwdSuccessClickListener implements DialogInterface.OnClickListener {
  final UpdatePwdCallback callback;

  UpdatePwdSuccessClickListener(UpdatePwdCallback callback) {
    this.callback = callback;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    callback.activity.finish();
    LoginManager.clearPassword(callback.activity);
  }
}
