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
        if(TextChecks.isEmpty(activity.newPwdEdit) ||
                TextChecks.isEmpty(activity.confirmPwdEdit)) {
            activity.showToast(activity.getString(R.string.input_is_null));
        } else if(!activity.newPwdEdit.getText().toString()
                .equals(activity.confirmPwdEdit.getText().toString())) {
            activity.showToast(activity.getString(R.string.pwd_inconfirmity));
        } else if(activity.newPwdEdit.getText().toString().length() < 6) {
            activity.showToast(activity.getString(R.string.pwd_length_error));
        } else {
            activity.handler.sendEmptyMessage(0);
            new ResetPwdThread(activity).start();
        }
    }
}
