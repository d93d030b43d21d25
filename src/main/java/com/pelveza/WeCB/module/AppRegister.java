/*
 * Broadcast receiver that, on any broadcast, creates a WeChat Open SDK API handle with no app id
 * and then registers the app id on it.
 */
package com.pelveza.WeCB.module;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver
{
    public void onReceive (Context context, android.content.Intent intent)
    {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

}
