/*
 * Validates the two password fields on the reset screen and, if they pass, sends 0 to the
 * activity's handler and starts ResetPwdThread to submit the request.
 */
package com.pelveza.WeCB.subactivity;

import android.view.View;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.util.TextChecks;

class ResetPwdClickListener implements View.OnClickListener {
    final ResetPwdActivity activity;
    
    ResetPwdClickListener(ResetPwdActivity resetPwdActivity) {
        activity = resetPwdActivity;
    }
    
    public void onClick(View v) {
        // Checks run in order, empty, mismatch, then length, and only the first failure is shown
        // as a toast.
        if(TextChecks.isEmpty(activity.et_pwd1) ||
                TextChecks.isEmpty(activity.et_pwd2)) {
            activity.showToast(activity.getString(R.string.input_is_null));
        } else if(!activity.et_pwd1.getText().toString()
                .equals(activity.et_pwd2.getText().toString())) {
            activity.showToast(activity.getString(R.string.pwd_inconfirmity));
        } else if(activity.et_pwd1.getText().toString().length() < 6) {
            activity.showToast(activity.getString(R.string.pwd_length_error));
        } else {
            activity.handler.sendEmptyMessage(0);
            new ResetPwdThread(activity).start();
        }
    }
}
