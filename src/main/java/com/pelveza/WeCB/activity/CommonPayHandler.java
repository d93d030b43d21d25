/*
 * Turns the Alipay result string that AlipayTask posts as message 101 into a user message, and
 * reports a completed payment to the activity.
 */
package com.pelveza.WeCB.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.pelveza.WeCB.bean.PayInfo.PayMethod;
import com.pelveza.WeCB.bean.PayResult;

class CommonPayHandler extends Handler {
    final CommonPayActivity activity;

    CommonPayHandler(CommonPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Other message codes are ignored.
            case 101:
                activity.refreshView();
                // PayResult parses the raw string into a result and a status.
                PayResult payResult = new PayResult((String) msg.obj);
                String resultInfo = payResult.getResult();

                String resultStatus = payResult.getResultStatus();

                // Only status "9000" calls onPayComplete; "8000" shows a pending message and any
                // other status shows a failure, neither of which completes the order.
                if (TextUtils.equals(resultStatus, "9000")) {
                    activity.onPayComplete(PayMethod.ALIPAY.method(), resultInfo);
                    activity.showMessage("支付成功");
                } else {
                    if (TextUtils.equals(resultStatus, "8000")) {
                        activity.showMessage("支付结果确认中");
                    } else {
                        activity.showMessage("支付失败");
                    }
                }
                break;
        }
    }
}
