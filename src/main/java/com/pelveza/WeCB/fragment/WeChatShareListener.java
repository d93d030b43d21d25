/*
 * Handles a share target chosen on the home screen. For either WeChat target it checks that WeChat
 * is available and that the home cache holds a Share. If both hold, it builds the share URL and
 * starts loading the share picture, and WeChatShareImageCallback sends the request. Other targets,
 * or a failed check, do nothing, and no dialog is dismissed here.
 */
package com.pelveza.WeCB.fragment;

import android.net.Uri;

import com.fennotix.image.AsyncImageBufferLoader;
import com.fennotix.image.Config;
import com.pelveza.WeCB.bean.WindowAlertMessage.Share;
import com.pelveza.WeCB.util.WeChatShare;

class WeChatShareListener implements com.pelveza.WeCB.view.ShareTargetListener {

    final HomeUiFragment owner;

    WeChatShareListener(HomeUiFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onShareTarget(com.pelveza.WeCB.view.ShareTarget shareTarget) {
        switch (shareTarget) {
            case WX_FRIEND:
            case WX_TIME_LINE:
                if (WeChatShare.isWeChatAvailable(owner.getActivity(), owner.getWxApi())
                        && owner.getHomeCache() != null && owner.getHomeCache().getShare() != null) {
                    Share share = owner.getHomeCache().getShare();
                    final boolean sceneTimeLine = (shareTarget == com.pelveza.WeCB.view.ShareTarget
                            .WX_TIME_LINE);
                    Uri.Builder urlBuilder = Uri.parse(share.getUrl()).buildUpon();
                    // popPhone carries the user's bound mobile, so getUser() must be non-null at
                    // this point. shareScene is "1" for the timeline and "0" for a friend.
                    urlBuilder.appendQueryParameter("popPhone", owner.getUser().getBindMobile());
                    urlBuilder.appendQueryParameter("shareScene", sceneTimeLine ? "1" : "0");
                    owner.showLoading();
                    AsyncImageBufferLoader.getInstance().display(null, share.getPicUrl(), new
                            WeChatShareImageCallback(this, sceneTimeLine, urlBuilder, share), new
                            Config(true));
                }
                break;
            default:
                break;
        }
    }
}
