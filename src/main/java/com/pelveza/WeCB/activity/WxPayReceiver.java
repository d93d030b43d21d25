/*
 * Receives the WeChat Pay outcome broadcast for CommonPayActivity, shows a success or failure
 * toast, and completes the order only on success.
 */
package com.pelveza.WeCB.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.bean.PayInfo.PayMethod;

class WxPayReceiver extends BroadcastReceiver {
    final CommonPayActivity activity;

    WxPayReceiver(CommonPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.refreshView();
        // A missing "result" extra counts as failure; only success calls onPayComplete, with no
        // extra info.
        if (intent.getBooleanExtra("result", false)) {
            activity.showToast(R.string.wxpay_success);
            activity.onPayComplete(PayMethod.WX.method(), null);
        } else {
            activity.showToast(R.string.wxpay_failed);
        }
    }
}
