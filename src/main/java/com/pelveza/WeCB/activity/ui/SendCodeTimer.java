/*
 * Runs a sixty-second countdown with one-second ticks for SettleInFragment's send-code text. Each
 * tick posts message 101 to the fragment's handler with the whole seconds left in arg1. The finish
 * posts 102 and also resets the text directly.
 */
package com.pelveza.WeCB.activity.ui;

import android.os.CountDownTimer;

class SendCodeTimer extends CountDownTimer {

    final SettleInFragment owner;

    public SendCodeTimer(SettleInFragment settleInFragment) {
        // 60 000 ms in total, with a tick every 1 000 ms.
        super(60000L, 1000L);
        owner = settleInFragment;
    }

    @Override
    public void onFinish() {
        owner.handler.obtainMessage(102).sendToTarget();
        // This resets the text at once. When the handler later processes 102 it resets the text
        // again, and by then countDownTimer is already null, so no cancel happens.
        owner.resetSendCode();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the remainder; for example, 59 400 ms left gives arg1 = 59.
        owner.handler.obtainMessage(101, (int) (millisUntilFinished / 1000L), 0).sendToTarget();
    }

}
