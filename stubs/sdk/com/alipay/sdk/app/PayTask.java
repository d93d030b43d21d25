// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which no registry serves. No payment
// can be made here: every order answers as cancelled by the user (resultStatus 6001), never paid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Blocks in the real SDK, so it is called off the main thread; returns the raw result string. */
    public String pay(String orderInfo) {
        return "resultStatus={6001};memo={用户取消};result={}";
    }
}
