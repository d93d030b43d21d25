package com.pelveza.WeCB.fragment;

import android.net.Uri;

import com.fennotix.image.AsyncImageBufferLoader;
import com.fennotix.image.Config;
import com.pelveza.WeCB.bean.WindowAlertMessage;
import com.pelveza.WeCB.view.ShareTarget;
import com.pelveza.WeCB.view.ShareTargetListener;

/**
 * Handles the target picked in the payment-result share dialog. For either WeChat target it reads
 * the application's share message, appends the user's bound mobile and a scene flag to the share
 * URL, shows progress and starts loading the share picture. PayResultShareImageCallback completes
 * the share once the picture arrives. Other targets are ignored.
 */
class PayResultShareListener implements ShareTargetListener {
    final PayResultFragment fragment;

    PayResultShareListener(PayResultFragment f) {
        fragment = f;
    }

    @Override
    public void onShareTarget(ShareTarget target) {
        switch (target) {
            case WX_FRIEND:
            case WX_TIME_LINE:
                if (fragment.getWeCBApplication().getShareMessage() == null ||
                        fragment.getWeCBApplication() == null) {
                    // Without a share message, nothing is shown or sent.
                    return;
                }

                final WindowAlertMessage.Share share = fragment.getWeCBApplication().getShareMessage();

                boolean isTimeLine = target == ShareTarget.WX_TIME_LINE;

                // create share url
                Uri.Builder urlBuilder = Uri.parse(share.getUrl()).buildUpon();
                urlBuilder.appendQueryParameter("popPhone", fragment.getUser().getBindMobile());
                // The scene flag is "1" for the timeline and "0" for a friend chat.
                urlBuilder.appendQueryParameter("shareScene", isTimeLine ? "1" : "0");

                fragment.showProgress();
                // load image.
                AsyncImageBufferLoader.getInstance().display(
                        null, share.getPicUrl(),
                        new PayResultShareImageCallback(this, isTimeLine, urlBuilder, share), new Config(true)
                       );
                break;

        }
    }
}
