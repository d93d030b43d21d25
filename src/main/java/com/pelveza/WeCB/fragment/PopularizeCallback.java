/*
 * Fills PopularizeFragment's paged commission list from server replies: tag 153 answers a
 * first-page load and tag 152 a next page. Each reply first stores the pager's extra value on the
 * fragment and shows it on WithdrawInfoView, then adds the records. Errors end the load and show
 * the result's tag as a toast.
 */
package com.pelveza.WeCB.fragment;

import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.Pager;
import com.pelveza.WeCB.bean.PopularizeCommission;
import com.pelveza.WeCB.ui.WithdrawInfoView;

import java.util.List;

class PopularizeCallback extends ResponseDispatcher {
    final PopularizeFragment fragment;

    PopularizeCallback(PopularizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResultItem(int code, TaskResult result, Integer tag, Object extra) {
        // Other tags fall through and are ignored.
        switch (tag) {
            case 152:
            case 153:
                fragment.dismissProgress();

                Pager pager = (Pager) result.getData();
                if (pager != null) {
                    // String.valueOf turns a null extra into the text "null". That text is what
                    // later goes to WithdrawFragment.
                    fragment.extra = String.valueOf(pager.getExtra());
                    ((WithdrawInfoView) fragment.getPresenter()).bindCommission(fragment.extra);
                    List commissions = pager.getList(PopularizeCommission.class);
                    if (commissions != null) {
                        // 153 is the first page
                        if (tag.intValue() == 153) {
                            fragment.onRefreshed();
                        } else {
                            fragment.onMoreLoaded();
                        }
                        fragment.addItems(commissions);
                    }
                    // The last page number is passed on even when the pager's list was null.
                    fragment.removeAt(pager.getLastPageNumber());
                    fragment.notifyDataChanged();
                    ((WithdrawInfoView) fragment.getPresenter()).onDataLoaded();
                }
                // Runs even for a null pager, so the refresh indicator always stops.
                fragment.stopRefreshing();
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
