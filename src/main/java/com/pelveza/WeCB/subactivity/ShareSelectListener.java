/*
 * Reacts to a share-target choice in ManagerAccountActivity. The timeline and friend targets close
 * the share dialog. When WeChat is available and a share message exists, they add the user's phone
 * and scene to the share URL, show progress and load the share picture. ShareImageCallback sends
 * the request once the picture arrives, and every other target does nothing.
 */
package com.pelveza.WeCB.subactivity;

import android.net.Uri;

import com.fennotix.image.AsyncImageBufferLoader;
import com.fennotix.image.Config;
import com.pelveza.WeCB.bean.WindowAlertMessage.Share;
import com.pelveza.WeCB.util.WeChatShare;
import com.pelveza.WeCB.view.ShareTarget;
import com.pelveza.WeCB.view.ShareTargetListener;

class ShareSelectListener implements ShareTargetListener {
    final ManagerAccountActivity activity;
    
    ShareSelectListener(ManagerAccountActivity managerAccountActivity) {
        activity = managerAccountActivity;
    }

    @Override
    public void onShareTarget(ShareTarget target) {
        boolean isTimeline = false;
        switch (target) {
        // There is no break here on purpose: the timeline case sets the flag and falls into the
        // friend case, so both targets share one path.
        case WX_TIME_LINE:
            isTimeline = true;
        case WX_FRIEND: {
            if (activity.shareDialog != null) {
                activity.shareDialog.dismiss();
            }
            // If WeChat is unavailable or no share message is set, the dialog is still dismissed
            // but nothing is sent.
            if (WeChatShare.isWeChatAvailable(activity, activity.wxApi)
                    && activity.getApp().getShareMessage() != null) {
                Share share = activity.getApp().getShareMessage();
                Uri.Builder builder = Uri.parse(share.getUrl()).buildUpon();
                builder.appendQueryParameter("popPhone", activity.getCurrentUser().getBindMobile());
                // The resulting URL ends like "?popPhone=<bind mobile>&shareScene=1" for the
                // timeline and shareScene=0 for a friend.
                builder.appendQueryParameter("shareScene", isTimeline ? "1" : "0");
                
                activity.showProgress();
                // No ImageView is passed, so the loaded bitmap only reaches ShareImageCallback,
                // which uses it in the share request.
                AsyncImageBufferLoader.getInstance().display(null, share.getPicUrl(),
                        new ShareImageCallback(this, isTimeline, builder, share), new Config(true));
            }
        }
            break;
        default:
            break;
        }
    }
}
