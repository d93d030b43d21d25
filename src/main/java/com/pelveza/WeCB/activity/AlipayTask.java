/*
 * Runs the Alipay SDK payment for one order string; CommonPayCallback starts it on a new thread,
 * off the main thread.
 */
package com.pelveza.WeCB.activity;

class AlipayTask implements Runnable {
    final CommonPayCallback callback;
    final String orderString;

    AlipayTask(CommonPayCallback callback, String orderString) {
        this.callback = callback;
        this.orderString = orderString;
    }

    @Override
    public void run() {
        com.alipay.sdk.app.PayTask alipay = new com.alipay.sdk.app.PayTask(callback.activity);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(orderString);
        // Sends the raw result string back as message 101, which CommonPayHandler parses on the
        // handler's thread.
        callback.activity.payHandler.obtainMessage(101, result).sendToTarget();
    }
}
