/*
 * Feeds paged order lists for tag 43 into MemberMoreBuyActivity's SourceDateList and drives the
 * refresh header, the load-more footer and the isLoading flag that keeps page requests from
 * overlapping. A reply appends its page, marks the last page when the page is short, and leaves
 * the footer in Loaded or Over. A tag 43 error resets the footer and the flag before the base
 * class handles it.
 */
package com.pelveza.WeCB.subactivity;

import com.fennotix.framework.ui.bottomlayout.BaseBottomLayout;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;

import java.util.List;

class MemberMoreBuyCallback extends ResponseDispatcher {

    final MemberMoreBuyActivity activity;

    MemberMoreBuyCallback(MemberMoreBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResultItem(int id, TaskResult result, Integer tag, Object o) {
        switch (tag) {
            case 43:
                List orders = (List) result.getData();
                if (orders != null) {
                    this.activity.SourceDateList.addAll(orders);
                    this.activity.notifyDataSetChanged();
                    // A page is the last when it is empty or shorter than PAGE_COUNT: with
                    // PAGE_COUNT 20, 20 rows leave more to load and 12 rows mark the end.
                    this.activity.SourceDateList.setLastPageTag(orders.isEmpty() || (orders.size() < this.activity.PAGE_COUNT));
                    this.activity.getVuInstance().completeRefreshDelay(300);
                }
                // Loaded is set first, and Over replaces it only on the last page. A null page
                // skips the append but still resets the footer and isLoading.
                this.activity.getVuInstance().refreshBottomView(BaseBottomLayout.State.Loaded);
                if (this.activity.SourceDateList.isLastPageByTag()) {
                    this.activity.getVuInstance().refreshBottomView(BaseBottomLayout.State.Over);
                }
                this.activity.isLoading = false;
                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorItem(int id, Integer tag, TaskResult result, Object o) {
        this.activity.showToast(result.getTag());
    }

    @Override
    public void onError(int id, Object errorCode, Object tag, Object o) {
        if (Integer.valueOf(43) == tag) {
            this.activity.getVuInstance().refreshBottomView(BaseBottomLayout.State.Loaded);
            this.activity.isLoading = false;
        }
        super.onError(id, errorCode, tag, o);
    }
}
