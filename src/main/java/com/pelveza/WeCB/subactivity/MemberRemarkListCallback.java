/*
 * Handles the remark list replies for MemberRemarkListActivity. Tag 67 reloads the list from
 * scratch, tag 38 appends the next page, and tag 42 answers a delete by removing the chosen item.
 * The isLoading flag and the load-more footer are kept in step with each reply or failure.
 */
package com.pelveza.WeCB.subactivity;

import com.fennotix.framework.ui.bottomlayout.BaseBottomLayout;
import com.fennotix.framework.ui.bottomlayout.BottomState;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.subactivity.member.RemarkAddFragment;

import java.util.List;

class MemberRemarkListCallback extends ResponseDispatcher {

    final MemberRemarkListActivity activity;

    MemberRemarkListCallback(MemberRemarkListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResultItem(int id, TaskResult result, Integer tag, Object o) {
        switch (tag) {
            case 67:
            case 38:
                // isLoading is cleared before the null check, so a reply with no data still allows
                // the next page request.
                this.activity.isLoading = false;
                List shopUserRemarks = (List) result.getData();
                if (shopUserRemarks != null) {
                    // Only the reload tag 67 clears first; for 38 the page is added after the rows
                    // already shown.
                    if (67 == tag) {
                        this.activity.remarks.clear();
                    }
                    this.activity.remarks.addAll(shopUserRemarks);
                    // With PAGE_COUNT 20, a page of 20 keeps loading open, while 0 or 7 rows mark
                    // the last page and the footer ends in Over.
                    this.activity.remarks.setLastPageTag(shopUserRemarks.isEmpty() || (shopUserRemarks.size() < this.activity.PAGE_COUNT));
                    this.activity.notifyDataSetChanged();
                }
                this.activity.getVuInstance().refreshBottomView(BaseBottomLayout.State.Loaded);
                if (this.activity.remarks.isLastPageByTag()) {
                    this.activity.getVuInstance().refreshBottomView(BaseBottomLayout.State.Over);
                }
                break;
            case 42:
                this.activity.dismissDialog();
                this.activity.removeItem();
                this.activity.notifyDataSetChanged();
                if (result != null) {
                    this.activity.showToast(result.getTag());
                }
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
        this.activity.isLoading = false;
        // A failed delete only closes the dialog. Any other failed request calls
        // rollBackToPreIndex on the list and resets the footer to Loaded.
        if (Integer.valueOf(42) == tag) {
            this.activity.dismissDialog();
        } else {
            this.activity.remarks.rollBackToPreIndex();
            this.activity.getVuInstance().refreshBottomView(BaseBottomLayout.State.Loaded);
        }
        super.onError(id, errorCode, tag, o);
    }
}
