/*
 * Registers the DistributionCenterActivity's WeChat API with the app id and then calls loadData,
 * so loading starts only after registration within the same run.
 */
package com.pelveza.WeCB.subactivity;

class WxRegisterRunnable implements Runnable {
    final DistributionCenterActivity activity;
    
    WxRegisterRunnable(DistributionCenterActivity distributionCenterActivity) {
        activity = distributionCenterActivity;
    }

    @Override
    public void run() {
        activity.getApi().registerApp("YOUR_WECHAT_APP_ID");
        activity.loadData();
    }
}
