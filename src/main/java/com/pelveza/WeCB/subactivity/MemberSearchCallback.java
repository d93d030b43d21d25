/*
 * Appends pages of member search results (tag 46) to MemberManagerSearchActivity's SourceDateList
 * and updates the load-more footer and the isLoading flag. An error of any tag resets the flag and
 * the footer, passes to the base class, and then calls rollBackToPreIndex on the list.
 */
package com.pelveza.WeCB.subactivity;

import com.fennotix.framework.ui.bottomlayout.BaseBottomLayout;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;

import java.util.List;

class MemberSearchCallback extends ResponseDispatcher {

    final MemberManagerSearchActivity activity;

    MemberSearchCallback(MemberManagerSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResultItem(int id, TaskResult result, Integer tag, Object o) {
        switch (tag) {
            case 46:
                this.activity.isLoading = false;
                List orderRoomMembers = (List) result.getData();
                if (orderRoomMembers != null) {
                    this.activity.SourceDateList.addAll(orderRoomMembers);
                    // A page marks the end when it is empty or under PAGE_COUNT; with PAGE_COUNT
                    // 20, a page of 5 rows ends loading and sets the footer to Over below.
                    this.activity.SourceDateList.setLastPageTag(orderRoomMembers.isEmpty() || (orderRoomMembers.size() < this.activity.PAGE_COUNT));
                    this.activity.notifyDataSetChanged();
                }
                // The footer is reset even for null data, so it does not stay in its loading state
                // after a reply.
                this.activity.getVuInstance().refreshBottomView(BaseBottomLayout.State.Loaded);
                if (this.activity.SourceDateList.isLastPageByTag()) {
                    this.activity.getVuInstance().refreshBottomView(BaseBottomLayout.State.Over);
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
        this.activity.getVuInstance().refreshBottomView(BaseBottomLayout.State.Loaded);
        super.onError(id, errorCode, tag, o);
        this.activity.SourceDateList.rollBackToPreIndex();
    }
}
