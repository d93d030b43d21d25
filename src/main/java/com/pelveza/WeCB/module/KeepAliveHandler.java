/*
 * Handler that, once sent UPDATE_CONNECTION, repeats a background re-login on the given looper. On
 * each run, if the login cache is available, it logs in with the cached mobile number and password
 * and the CHANNEL_NAME meta-data value. Results go to the service's connection callback under code
 * 244.
 */
package com.pelveza.WeCB.module;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pelveza.WeCB.Manager.LoginManager;
import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.bean.LoginCache;
import com.pelveza.WeCB.util.AppUtils;
import com.pelveza.WeCB.util.LogUtils;

class KeepAliveHandler extends Handler {
    public static final int UPDATE_CONNECTION = 100;
    final ClickBeautyService service;

    public KeepAliveHandler(ClickBeautyService service, Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
        case UPDATE_CONNECTION: {
            LoginCache cache = LoginManager.getLoginCache(service);
            if (cache.available()) {
                LogUtils.log("UPDATE_CONNECTION");
                Integer id = AppUtils.getMetaDataInt(service, "CHANNEL_NAME");
                ApiRequester.getInstance()
                            .login(Integer.valueOf(244),
                                   service.connectionCallback,
                                   cache.getMobile(),
                                   cache.getPwd(),
                                   id);
            }
            // The message is re-posted whether or not the login ran, so the loop never ends on its
            // own; 600000 ms is ten minutes.
            sendEmptyMessageDelayed(UPDATE_CONNECTION, 600000);
            break;
        }
        }
    }
}
