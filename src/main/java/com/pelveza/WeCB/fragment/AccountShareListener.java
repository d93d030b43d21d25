/*
 * Handles the target picked in the account ShareDialog. For either WeChat target it dismisses the
 * dialog, then checks that WeChat is available and that the application holds a Share. If both
 * hold, it builds the share URL and starts loading the share picture, and that picture's callback
 * sends the request. Other targets do nothing.
 */
package com.pelveza.WeCB.fragment;

import android.net.Uri;

import com.fennotix.image.AsyncImageBufferLoader;
import com.fennotix.image.Config;
import com.pelveza.WeCB.bean.WindowAlertMessage.Share;
import com.pelveza.WeCB.util.WeChatShare;

class AccountShareListener implements com.pelveza.WeCB.view.ShareTargetListener {

    final AccountInfoFragment owner;

    AccountShareListener(AccountInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onShareTarget(com.pelveza.WeCB.view.ShareTarget shareTarget) {
        switch (shareTarget) {
            case WX_FRIEND:
            case WX_TIME_LINE:
                // The dialog is dismissed before the checks, so it closes even when nothing is
                // shared.
                if (owner.shareDialog != null)
                    owner.shareDialog.dismiss();
                if (WeChatShare.isWeChatAvailable(owner.getActivity(), owner.wxApi)
                        && owner.getWeCBApplication() != null && owner.getWeCBApplication()
                        .getShare() != null) {
                    Share share = owner.getWeCBApplication().getShare();
                    // shareScene records the choice: "1" for the timeline and "0" for a friend.
                    // For example, a timeline share appends popPhone=<bound mobile> and then
                    // shareScene=1 to the share URL's existing query.
                    final boolean sceneTimeLine = (shareTarget == com.pelveza.WeCB.view.ShareTarget
                            .WX_TIME_LINE);
                    Uri.Builder urlBuilder = Uri.parse(share.getUrl()).buildUpon();
                    urlBuilder.appendQueryParameter("popPhone", owner.getUser().getBindMobile());
                    urlBuilder.appendQueryParameter("shareScene", sceneTimeLine ? "1" : "0");
                    // Loading stays visible until AccountShareImageCallback hides it. The image is
                    // loaded with no target view and is delivered to the callback.
                    owner.showLoading();
                    AsyncImageBufferLoader.getInstance().display(null, share.getPicUrl(), new
                            AccountShareImageCallback(this, sceneTimeLine, urlBuilder, share), new
                            Config(true));
                }
                break;
            default:
                break;
        }
    }
}
