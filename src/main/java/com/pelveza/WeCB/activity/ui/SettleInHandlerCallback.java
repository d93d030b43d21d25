/*
 * Main-thread handler callback for SettleInFragment that turns SendCodeTimer's messages into view
 * updates. It shows the seconds left for 101 and resets the send-code text for 102.
 */
package com.pelveza.WeCB.activity.ui;

import android.os.Handler;
import android.os.Message;

class SettleInHandlerCallback implements Handler.Callback {

    private final SettleInFragment owner;

    public SettleInHandlerCallback(SettleInFragment settleInFragment) {
        owner = settleInFragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // 101: countdown tick (arg1 = seconds left), 102: countdown finished
        switch (msg.what) {
            case 101:
                owner.showCountdown(msg.arg1);
                return true;
            case 102:
                owner.resetSendCode();
                return true;
            default:
                // Returning false for any other what lets the Handler's own handleMessage deal
                // with it.
                return false;
        }
    }
}
