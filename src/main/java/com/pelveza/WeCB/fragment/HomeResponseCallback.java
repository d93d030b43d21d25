/*
 * Routes API results for the home screen back into HomeUiFragment. It switches on the request code
 * to update the fragment's shared state (banners, dataBoard, privileges, newsPager and the home
 * cache) and its HomeFragment view. The banner, data-board, privilege and news branches end with
 * stopRefresh(300). The error path also calls stopRefresh and clears the fragment's loading flag.
 * A code -1 result stores the user and calls reload. Code 256 may show a one-time ConfirmDialog,
 * whose OpenManagerClickListener reaches the fragment through this object's owner field.
 */
package com.pelveza.WeCB.fragment;

import com.fennotix.image.AsyncImageBufferLoader;
import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;
import com.pelveza.WeCB.activity.ui.HomeFragment;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.DataBoardWrapper;
import com.pelveza.WeCB.bean.NewsBean;
import com.pelveza.WeCB.bean.Pager;
import com.pelveza.WeCB.bean.UserBean;
import com.pelveza.WeCB.bean.WindowAlertMessage;
import com.pelveza.WeCB.bean.WindowAlertMessage.Share;
import com.pelveza.WeCB.util.DateUtils;
import com.pelveza.WeCB.view.ConfirmDialog;

import java.util.List;

import org.json.JSONObject;

class HomeResponseCallback extends ResponseDispatcher {

    /**
     * Read by OpenManagerClickListener to reach the fragment's activity.
     */
    final HomeUiFragment owner;

    HomeResponseCallback(HomeUiFragment owner) {
        this.owner = owner;
    }


    @Override
    public void onErrorItem(int requestId, Integer requestCode, TaskResult result, Object reserved) {
        // Any failed request clears the shared loading flag and shows the result's tag as the
        // toast text.
        owner.hideLoading();
        owner.loading = false;
        ((HomeFragment) owner.getMvpView()).stopRefresh(300);
        owner.showToast(result.getTag());
    }


    @Override
    public void onResultItem(int requestId, TaskResult result, Integer requestCode, Object
            reserved) {
        // requestCode is an Integer that is unboxed for the switch, so a null code throws
        // NullPointerException.
        switch (requestCode) {
            case 18:
                owner.hideLoading();
                List banners = (List) result.getData();
                // A null banner list leaves the current banners and count untouched. Otherwise the
                // shared list is cleared and refilled rather than reassigned, and then
                // bannerAdapter is refreshed.
                if (banners != null) {
                    owner.banners.clear();
                    owner.banners.addAll(banners);
                    owner.bannerAdapter.refresh();
                    ((HomeFragment) owner.getMvpView()).setBannerCount(owner.banners.size());
                }
                ((HomeFragment) owner.getMvpView()).stopRefresh(300);
                break;
            case -1:
                owner.hideLoading();
                UserBean user = (UserBean) result.getData();
                // A null user leaves the cached user as it was, but reload runs in either case.
                if (user != null)
                    owner.getHomeCache().setUser(user);
                owner.reload();
                break;
            case 4:
                owner.hideLoading();
                DataBoardWrapper dataBoard = (DataBoardWrapper) result.getData();
                // A null result hides the board but keeps the last stored dataBoard field.
                if (dataBoard != null) {
                    owner.dataBoard = dataBoard;
                    ((HomeFragment) owner.getMvpView()).setDataBoard(dataBoard);
                } else {
                    ((HomeFragment) owner.getMvpView()).hideDataBoard();
                }
                ((HomeFragment) owner.getMvpView()).stopRefresh(300);
                break;
            case 17:
                owner.hideLoading();
                List privileges = (List) result.getData();
                if (privileges != null) {
                    owner.privileges.clear();
                    owner.privileges.addAll(privileges);
                    ((HomeFragment) owner.getMvpView()).refreshLayout();
                }
                // Purchase visibility follows the user's common flag and is skipped when there is
                // no user. The update time is the current time, formatted as month-day
                // hour:minute:second.
                if (owner.getUser() != null)
                    owner.privilegeAdapter.setPurchaseVisible(owner.getUser()
                            .isCommonFlagAvaiable());
                owner.privilegeAdapter.refresh();
                ((HomeFragment) owner.getMvpView()).setUpdateTime(DateUtils.formatTimestamp(System
                        .currentTimeMillis(), "MM-dd HH:mm:ss"));
                ((HomeFragment) owner.getMvpView()).stopRefresh(300);
                break;
            case 16:
            case 10016:
                // Codes 16 and 10016 share this branch. The last page number is taken from the
                // pager even when its list is null, and each item's news URL is parsed before the
                // item is stored and passed to cacheNewsList.
                Pager pager = (Pager) result.getData();
                if (pager != null) {
                    List<NewsBean> newsBeanList = pager.getList(NewsBean.class);
                    owner.newsPager.setLastPageNumber(pager.getLastPageNumber());
                    if (newsBeanList != null) {
                        for (NewsBean item : newsBeanList)
                            NewsBean.parseNewsUrl(item);
                        // 10016 replaces the list instead of appending to it
                        if (requestCode == 10016)
                            owner.newsPager.clear();
                        owner.newsPager.addAll(newsBeanList);
                        owner.cacheNewsList(newsBeanList);
                    }
                    // onLoadMoreDone and hideLoading run only for a non-null pager. The loading
                    // flag and stopRefresh are reset in every case.
                    owner.onLoadMoreDone();
                    owner.hideLoading();
                }
                owner.loading = false;
                ((HomeFragment) owner.getMvpView()).stopRefresh(300);
                break;
            case 256:
                WindowAlertMessage activeShare = (WindowAlertMessage) result.getData();
                if (activeShare != null) {
                    String dialogContent = activeShare.getDialogContent();
                    // Nothing happens without dialog content, even when a Share is attached.
                    if (dialogContent != null) {
                        Share shareMessage = activeShare.getShare();
                        if (shareMessage != null) {
                            owner.getHomeCache().setShareMessage(shareMessage);
                            // The picture is requested with a no-op callback, so this branch does
                            // nothing with the bitmap.
                            AsyncImageBufferLoader.getInstance().display(null, shareMessage.getPicUrl
                                    (), ImageCallBack2.NO_OP, new Config(true));
                        }
                        // The dialog appears only for a user whose common flag is available.
                        // Setting the home cache's ready flag right after showing it keeps it from
                        // appearing again while that flag stays set.
                        if (!owner.getHomeCache().ready && owner.getUser() != null
                                && owner.getUser().isCommonFlagAvaiable()) {
                            ConfirmDialog dialog = new ConfirmDialog(owner.getActivity(),
                                    dialogContent, new OpenManagerClickListener(this));
                            dialog.show();
                            owner.getHomeCache().ready = true;
                        }
                    }
                }
                break;
            case 248:
                JSONObject interactModel = (JSONObject) result.getData();
                // A missing result or missing "models" object ends handling early. optInt defaults
                // to -1, so only an explicit status of 1 shows the coupon.
                if (interactModel == null) return;
                JSONObject models = interactModel.optJSONObject("models");
                if (models == null) return;
                Integer status = models.optInt("status", -1);
                if (status == 1) {
                    ((com.pelveza.WeCB.activity.ui.HomeFragment) owner.getMvpView()).showCoupon();
                }
                break;
            default:
                break;
        }
    }
}
