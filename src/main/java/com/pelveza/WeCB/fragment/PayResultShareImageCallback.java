/*
 * Finishes a WeChat share once its preview image has loaded. It ends the progress display that
 * PayResultShareListener started, builds a webpage request from the prepared URL, the share title
 * and content and the bitmap, and sends it through the fragment's wxApi.
 */
package com.pelveza.WeCB.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;
import com.pelveza.WeCB.bean.WindowAlertMessage;
import com.pelveza.WeCB.util.WeChatShare;

class PayResultShareImageCallback implements ImageCallBack2 {
    final PayResultShareListener outerListener;
    final boolean isTimeLine;
    final Uri.Builder urlBuilder;
    final WindowAlertMessage.Share share;

    PayResultShareImageCallback(PayResultShareListener l, boolean isTimeLine, Uri.Builder builder, WindowAlertMessage.Share share) {
        this.outerListener = l;
        this.isTimeLine = isTimeLine;
        this.urlBuilder = builder;
        this.share = share;
    }

    @Override
    public void onImageLoaded(ImageView imageView, Bitmap bitmap, Config config) {
        // close progress dialog first
        outerListener.fragment.hideProgress();
        // The URL builder is turned into a string only here, so it includes the query parameters
        // the listener appended before loading.
        SendMessageToWX.Req req = WeChatShare.buildWebpageRequest(isTimeLine, urlBuilder.build().toString(), share.getTitle(), share.getContent(), bitmap);
        // The app is registered on wxApi immediately before each send.
        outerListener.fragment.wxApi.registerApp("YOUR_WECHAT_APP_ID");
        outerListener.fragment.wxApi.sendReq(req);
    }

}
