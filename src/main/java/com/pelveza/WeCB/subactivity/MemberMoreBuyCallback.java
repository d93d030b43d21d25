package com.pelveza.WeCB.subactivity;

import com.fennotix.framework.ui.bottomlayout.BottomState;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.subactivity.member.PlaceholderFragment;

import java.util.List;

class MemberMoreBuyCallback extends ResponseDispatcher {

    final MemberMoreBuyActivity activity;

    MemberMoreBuyCallback(MemberMoreBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResultItem(int id, TaskResult result, Integer tag, Object o) {
        // Unboxes the tag, so a null tag throws NullPointerException.
        switch (tag) {
            case 43:
                List orders = (List) result.getData();
                if (orders != null) {
                    this.activity.pageHelper.addAll(orders);
                    this.activity.refreshAdapter();
                    // Paging ends when the page is empty or shorter than pageSize. For example, 3
                    // orders with pageSize 10 ends it.
                    this.activity.pageHelper.setLoadFinished(orders.isEmpty() || (orders.size() < this.activity.pageSize));
                    ((PlaceholderFragment) this.activity.getPresenter()).finishLoading(300);
                }
                ((PlaceholderFragment) this.activity.getPresenter()).setBottomState(BottomState.Loaded);
                if (this.activity.pageHelper.isLoadFinished()) {
                    ((PlaceholderFragment) this.activity.getPresenter()).setBottomState(BottomState.Over);
                }
                // loading is cleared only at the end of case 43, after the bottom state is set.
                this.activity.loading = false;
                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorItem(int id, Integer tag, TaskResult result, Object o) {
        this.activity.showMessage(result.getTag());
    }

    @Override
    public void onError(int id, Object errorCode, Object tag, Object o) {
        // This is a reference comparison. It matches because Integer.valueOf caches -128 to 127,
        // so an autoboxed 43 is the same object. A tag made with new Integer would not match.
        if (Integer.valueOf(43) == tag) {
            ((PlaceholderFragment) this.activity.getPresenter()).setBottomState(BottomState.Loaded);
            // Only tag 43 resets loading. Errors for other tags leave it unchanged.
            this.activity.loading = false;
        }
        super.onError(id, errorCode, tag, o);
    }
}
