/*
 * Drives the payment step for CommonPayActivity. Type 250 receives the order's PayInfo and starts
 * an Alipay or WeChat payment; their results come back through CommonPayHandler and WxPayReceiver.
 * Type 255 marks the purchase as done, broadcasts it and opens the result page. Errors refresh the
 * view and show the server message.
 */
package com.pelveza.WeCB.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.fennotix.framework.mvp.impl.presenter.activity.FragmentContainerActivity;
import com.fennotix.framework.mvp.impl.presenter.activity.FragmentLaunchBuilder;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.PayInfo;
import com.pelveza.WeCB.bean.PayInfo.PayMethod;
import com.pelveza.WeCB.fragment.PayResultFragment;

class CommonPayCallback extends ResponseDispatcher {
    final CommonPayActivity activity;

    /**
     * The host activity is passed to ResponseDispatcher, while activity is what the callbacks
     * below update.
     */
    CommonPayCallback(CommonPayActivity activity, Activity host) {
        super(host);
        this.activity = activity;
    }

    @Override
    public void onResultItem(int taskId, TaskResult result, Integer type, Object extra) {
        switch (type) {
            case 250:
                PayInfo payInfo = (PayInfo) result.getData();
                if (payInfo != null) {
                    activity.payInfo = payInfo;
                    // The PayInfo is kept on the activity before branching, because the type 255
                    // handler later reads it for the trade number.
                    if (payInfo.getPayType() == PayMethod.ALIPAY.method()) {
                        final String orderInfo = payInfo.buildAliPayTask();
                        // The SDK call runs on its own thread through AlipayTask, which posts the
                        // outcome to payHandler as message 101.
                        AlipayTask alipayTask = new AlipayTask(this, orderInfo);
                        Thread payThread = new Thread(alipayTask);
                        payThread.start();
                        activity.notifyDataChanged();
                    } else if (payInfo.getPayType() == PayMethod.WX.method()) {
                        PayReq req = payInfo.buildWXPayReq();
                        activity.refreshView();
                        if (req != null) {
                            activity.notifyDataChanged();
                            activity.wxApi.registerApp("YOUR_WX_APP_ID");
                            activity.wxApi.sendReq(req);
                        }
                    }
                }
                break;
            // Resets commonFlag on the current user and broadcasts "action.purchase" before any
            // navigation.
            case 255:
                activity.refreshView();
                activity.getCurrentUser().commonFlag = 0;
                Intent buy = new Intent("action.purchase");
                activity.sendBroadcast(buy);
                // The result page opens and the screen closes only when a PayInfo arrived earlier;
                // otherwise the screen stays open.
                if (activity.payInfo != null) {
                    Bundle bundle = PayResultFragment.newArguments(activity.product, activity.coupon, activity.payInfo != null ? activity.payInfo.getOut_trade_no() : "");
                    FragmentLaunchBuilder launchBuilder = new FragmentLaunchBuilder(PayResultFragment.class);
                    launchBuilder.setArgs(bundle).build();
                    FragmentContainerActivity.startFragment(activity, launchBuilder.setArgs(bundle).build());
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
                break;
        }
    }

    @Override
    public void onErrorItem(int taskId, Integer type, TaskResult result, Object extra) {
        activity.refreshView();
        activity.showMessage(result.getTag());
    }
}
