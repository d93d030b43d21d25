/*
 * Applies coupon list responses to CouponFragment. Id 78 clears existing rows before setData, id
 * 76 keeps them, and both update the last page number, load-more state and empty view. Errors hide
 * progress, refresh the adapter, end loading and show the result's tag.
 */
package com.pelveza.WeCB.fragment;

import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.Pager;
import com.pelveza.WeCB.bean.UserCoupon;
import com.pelveza.WeCB.ui.DefaultListView;

import java.util.List;

class CouponListCallback extends ResponseDispatcher {

  final CouponFragment fragment;

  CouponListCallback(CouponFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void
  onResultItem(int id, TaskResult result, Integer requestId, Object input) {
    switch (requestId) {
      case 78:
      case 76:
        fragment.hideProgress();
        Pager pager = (Pager) result.getData();
        if (pager != null) {
          List<UserCoupon> coupons = pager.getList(UserCoupon.class);
          if (coupons != null) {
            // Only a reload (78) clears old rows; a next-page response (76) notifies and keeps
            // them.
            if (requestId == 78) {
              fragment.clearData();
            } else {
              fragment.notifyDataChanged();
            }
            fragment.setData(coupons);
          }
          // Paging state is updated even when the Pager has no list.
          fragment.setLastPageNumber(pager.getLastPageNumber());
          fragment.resetLoadMore();
          ((DefaultListView) fragment.getPresenter()).updateEmptyState();
        }
        // Runs even when the response carried no Pager, so progress and the adapter settle either
        // way; a follow-up refresh is scheduled 1000 ms later.
        fragment.refreshAdapter();
        fragment.scheduleRefresh(1000L);
        break;
    }
  }

  @Override
  public void
  onErrorItem(int id, Integer requestId, TaskResult result, Object input) {
    fragment.hideProgress();
    fragment.refreshAdapter();
    fragment.finishLoading();
    fragment.showMessage(result.getTag());
  }

}
