/*
 * Receives coupon list replies for CouponFragment2 and feeds them into its paged list. Tag 77
 * answers a first-page load and tag 74 a next-page load. Both reset the refresh state afterwards.
 * Any error ends the load and shows the result's tag as a toast.
 */
package com.pelveza.WeCB.fragment;

import android.app.Activity;

import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.Coupon;
import com.pelveza.WeCB.bean.Pager;
import com.pelveza.WeCB.ui.RefreshListView;

import java.util.List;

class CouponCallback extends ResponseDispatcher {
    final CouponFragment2 fragment;

    CouponCallback(CouponFragment2 fragment, Activity activity) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public void onResultItem(int code, TaskResult result, Integer tag, Object extra) {
        // Only the two list tags are handled; any other tag falls through and does nothing.
        switch (tag) {
            case 74:
            case 77:
                fragment.dismissProgress();

                Pager pager = (Pager) result.getData();
                // A null pager skips every list update, but the refresh is still stopped below.
                if (pager != null) {
                    List coupons = pager.getList(Coupon.class);
                    if (coupons != null) {
                        // 77 is the first page
                        if (tag.intValue() == 77) {
                            fragment.onRefreshed();
                        } else {
                            fragment.onMoreLoaded();
                        }
                        fragment.addItems(coupons);
                    }
                    // The last page number is handed over even when the pager's list was null.
                    fragment.removeAt(pager.getLastPageNumber());
                    fragment.notifyDataChanged();
                    ((RefreshListView) fragment.getPresenter()).onDataLoaded();
                }
                fragment.stopRefreshing();
                // The refresh is finished 1000 ms later, on both the first-page path and the
                // next-page path.
                fragment.finishRefreshDelayed(1000L);
                break;
        }
    }

    @Override
    public void onErrorItem(int code, Integer tag, TaskResult result, Object extra) {
        fragment.dismissProgress();
        fragment.stopRefreshing();
        fragment.onLoadFailed();
        fragment.showToast(result.getTag());
    }
}
