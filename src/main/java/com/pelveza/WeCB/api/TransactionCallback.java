/*
 * Receives transaction outcomes on the thread whose Looper was current when it was built.
 * postResult and postError pack their arguments into a payload and send it to a CallbackHandler,
 * which then calls onResult or onError. Each instance gets a serial number that defines equality
 * and hash. After cancel runs, queued messages are dropped and later posts do nothing.
 */
package com.pelveza.WeCB.api;

import android.os.Handler;

public class TransactionCallback {

    private final String errorMessage = "网络环境不通畅，请检查网络环境,或稍候重试";

    /**
     * Created in the field initializer, so constructing a callback on a thread without a Looper
     * throws.
     */
    private Handler handler = new CallbackHandler(this);

    private int serial;

    static int counter = 0;

    // 获取序列号
    private synchronized static int nextSerial() {
        // Serials wrap back to 0 after 999999, so two live callbacks can share a serial and
        // compare equal.
        if (counter >= 1000000) {
            counter = 0;
        }
        return (counter++);
    }

    public TransactionCallback() {
        serial = nextSerial();
    }

    public void cancel() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * 请求数据结果返回
     */
    public void onResult(int what, Object msg, Object userContext, Object item) {

    }

    ;

    /**
     * 请求数据错误提示
     */
    public void onError(int what, Object err, Object userContext, Object item) {

    }

    ;

    public void postResult(int what, Object msg, Object userContext, Object item) {
        CallbackPayload payload = new CallbackPayload(this);
        payload.first = msg;
        payload.second = userContext;
        payload.third = item;
        // The handler is read into a local once, so a concurrent cancel cannot null it between the
        // check and the send.
        Handler h = handler;
        if (h != null) {
            // message 2 is delivered to onResult
            h.obtainMessage(2, 0, what, payload)
                    .sendToTarget();
        }
    }

    /**
     * 请求数据错误提示
     */
    public void postError(int what, Object err, Object userContext, Object item) {
        CallbackPayload payload = new CallbackPayload(this);
        payload.first = err;
        payload.second = userContext;
        payload.third = item;
        Handler h = handler;
        if (h != null) {
            // message 1 is delivered to onError
            h.obtainMessage(1, 0, what, payload)
                    .sendToTarget();
        }
    }

    @Override
    public boolean equals(Object obj) {
        // A non-TransactionCallback argument throws ClassCastException, and null throws
        // NullPointerException.
        TransactionCallback d = (TransactionCallback) obj;
        return this.serial == d.serial;
    }

    @Override
    public int hashCode() {
        return serial;
    }
}
