/*
 * Handles the target chosen in the AddAccountSuccessFragment share dialog. For either WeChat
 * target it dismisses that dialog. It stops if WeChat is not usable with the fragment's wxApi or
 * no share message exists. Otherwise it adds the user's bound mobile and a scene flag to the share
 * URL, shows progress and loads the share picture. WithdrawShareImageCallback sends the share when
 * the picture arrives. Other targets do nothing.
 */
package com.pelveza.WeCB.fragment;

import android.net.Uri;

import com.fennotix.image.AsyncImageBufferLoader;
import com.fennotix.image.Config;
import com.pelveza.WeCB.bean.WindowAlertMessage;
import com.pelveza.WeCB.util.WeChatShare;
import com.pelveza.WeCB.view.ShareTarget;
import com.pelveza.WeCB.view.ShareTargetListener;

class WithdrawShareListener implements ShareTargetListener {

    final AddAccountSuccessFragment fragment;

    WithdrawShareListener(AddAccountSuccessFragment listenerFragment) {
        fragment = listenerFragment;
    }


    @Override
    public void onShareTarget(ShareTarget target) {
        switch (target) {
            case WX_TIME_LINE:
            case WX_FRIEND: {
                // The dialog is dismissed before the checks, so it closes even when nothing ends
                // up being shared.
                if (fragment.shareDialog != null) {
                    fragment.shareDialog.dismiss();
                }
                if (!WeChatShare.isWeChatAvailable(fragment.getActivity(), fragment.wxApi)) {
                    return;
                }

                if (fragment.getWeCBApplication().getShareMessage() == null ||
                        fragment.getWeCBApplication() == null) {
                    return;
                }

                final WindowAlertMessage.Share share = fragment.getWeCBApplication().getShareMessage();

                boolean isTimeLine = target == ShareTarget.WX_TIME_LINE;

                // create share url
                Uri.Builder urlBuilder = Uri.parse(share.getUrl()).buildUpon();
                urlBuilder.appendQueryParameter("popPhone", fragment.getUser().getBindMobile());
                // "1" marks a timeline share and "0" a friend chat.
                urlBuilder.appendQueryParameter("shareScene", isTimeLine ? "1" : "0");

                fragment.showProgress();
                // load image.
                AsyncImageBufferLoader.getInstance().display(
                        null, share.getPicUrl(),
                        new WithdrawShareImageCallback(this, isTimeLine, urlBuilder, share), new Config(true)
                       );

            }
        }

    }
}
