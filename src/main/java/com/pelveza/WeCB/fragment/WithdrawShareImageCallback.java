/*
 * Completes a WeChat share started by WithdrawShareListener once the share picture has loaded. It
 * ends the progress display, builds a webpage request from the prepared URL, title, content and
 * bitmap, and sends it through the listener fragment's wxApi after registering the app.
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

class WithdrawShareImageCallback implements ImageCallBack2 {
    final WithdrawShareListener outerListener;
    final boolean isTimeLine;
    final Uri.Builder urlBuilder;
    final WindowAlertMessage.Share share;

    WithdrawShareImageCallback(WithdrawShareListener listener, boolean isTimeLine, Uri.Builder urlBuilder, WindowAlertMessage.Share share) {
        this.outerListener = listener;
        this.isTimeLine = isTimeLine;
        this.urlBuilder = urlBuilder;
        this.share = share;
    }

    @Override
    public void onImageLoaded(ImageView imageView, Bitmap bitmap, Config config) {
        // close progress dialog first
        outerListener.fragment.hideProgress();
        // The URL builder is turned into a string only here, so it includes the parameters the
        // listener appended.
        SendMessageToWX.Req req = WeChatShare.buildWebpageRequest(isTimeLine, urlBuilder.build().toString(), share.getTitle(), share.getContent(), bitmap);
        outerListener.fragment.wxApi.registerApp("YOUR_WECHAT_APP_ID");
        outerListener.fragment.wxApi.sendReq(req);
    }

}
