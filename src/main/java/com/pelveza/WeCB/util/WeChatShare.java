package com.pelveza.WeCB.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.pelveza.WeCB.R;

public class WeChatShare {

    public static SendMessageToWX.Req buildWebpageRequest(boolean isFriend, String url, String title, String description, Bitmap bitmap) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        // The bitmap becomes the share thumbnail.
        msg.setThumbImage(bitmap);
        msg.description = description;
        msg.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // E.g. "webpage1400000000000"; a null type gives only the millis.
        req.transaction = generateTransaction("webpage");
        req.message = msg;
        // isFriend true posts to the timeline, false sends to a chat session.
        req.scene = isFriend ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

        return req;
    }


    private static String generateTransaction(String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }



    /**
     * Shows a toast naming the problem: not installed, or too old for the API. Returns false in
     * both cases.
     */
    public static boolean isWeChatAvailable(Context context, IWXAPI api) {
        boolean isSuccess = true;
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, R.string.please_install_wx, Toast.LENGTH_LONG).show();
            isSuccess = false;
        } else if (api.getWXAppSupportAPI() < com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT) {
            Toast.makeText(context, R.string.please_update_wx, Toast.LENGTH_LONG).show();
            isSuccess = false;
        }
        return isSuccess;
    }
}
