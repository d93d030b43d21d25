/*
 * Finishes a WeChat share once the share picture has loaded. It hides loading and builds a webpage
 * request from the built URL, the share title and content and the bitmap, targeting the timeline
 * or a friend by isTimeline. It then registers the app on the ManagerAccountActivity's wxApi and
 * sends the request.
 */
package com.pelveza.WeCB.subactivity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;
import com.pelveza.WeCB.bean.WindowAlertMessage.Share;
import com.pelveza.WeCB.util.WeChatShare;

class ShareImageCallback implements ImageCallBack2 {
    final boolean isTimeline;
    final ShareSelectListener listener;
    final Uri.Builder uriBuilder;
    final Share share;
    
    ShareImageCallback(ShareSelectListener shareSelectListener, boolean isTimeline, Uri.Builder builder, Share shareObj) {
        super();
        this.listener = shareSelectListener;
        this.isTimeline = isTimeline;
        this.uriBuilder = builder;
        this.share = shareObj;
    }

    @Override
    public void onImageLoaded(ImageView imageView, Bitmap bitmap,
            Config config) {
        listener.activity.hideLoading();
        SendMessageToWX.Req req = WeChatShare.buildWebpageRequest(isTimeline, uriBuilder.build().toString(),
                share.getTitle(), share.getContent(), bitmap);
        listener.activity.wxApi.registerApp("YOUR_WECHAT_APP_ID");
        listener.activity.wxApi.sendReq(req);
    }
}
