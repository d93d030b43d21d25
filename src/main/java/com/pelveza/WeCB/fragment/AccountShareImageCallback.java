/*
 * Completes an account share once the share picture has loaded. It hides the loading indicator
 * that AccountShareListener showed, then builds a WeChat webpage request from the prepared URL,
 * the Share's title and content and the bitmap. Last, it registers the app with the owner's wxApi
 * and sends the request.
 */
package com.pelveza.WeCB.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;
import com.pelveza.WeCB.bean.WindowAlertMessage.Share;
import com.pelveza.WeCB.util.WeChatShare;

class AccountShareImageCallback implements ImageCallBack2 {

    final AccountShareListener listener;
    final boolean sceneTimeLine;
    final Uri.Builder urlBuilder;
    final Share share;

    AccountShareImageCallback(AccountShareListener listener, boolean sceneTimeLine, Uri
            .Builder urlBuilder, Share share) {
        this.listener = listener;
        this.sceneTimeLine = sceneTimeLine;
        this.urlBuilder = urlBuilder;
        this.share = share;
    }

    @Override
    public void onImageLoaded(ImageView imageView, Bitmap bitmap, Config options) {
        listener.owner.hideLoading();
        // The URL builder already carries the popPhone and shareScene parameters, and
        // sceneTimeLine is passed on unchanged.
        SendMessageToWX.Req req = WeChatShare.buildWebpageRequest(sceneTimeLine, urlBuilder
                .build().toString(), share.getTitle(), share.getContent(), bitmap);
        listener.owner.wxApi.registerApp("YOUR_WECHAT_APP_ID");
        listener.owner.wxApi.sendReq(req);
    }
}
