/*
 * Fills MemberWaitVisitActivity's SourceDateList with pages of AlertMsgBean items from tag 47
 * replies, whose data is a Pager. The load-more footer and the isLoading flag are updated after
 * each reply. On any error they are reset, the error goes to the base class, and
 * rollBackToPreIndex is called on the list.
 */
package com.pelveza.WeCB.subactivity;

import com.fennotix.framework.ui.bottomlayout.BaseBottomLayout;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.AlertMsgBean;
import com.pelveza.WeCB.bean.Pager;

import java.util.List;

class MemberWaitVisitCallback extends ResponseDispatcher {

    final MemberWaitVisitActivity activity;

    MemberWaitVisitCallback(MemberWaitVisitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResultItem(int id, TaskResult result, Integer tag, Object o) {
        switch (tag) {
            case 47:
                // The flag is cleared first, so even a reply without a Pager lets the next page
                // load.
                this.activity.isLoading = false;
                Pager pager = (Pager) result.getData();
                if (pager != null) {
                    List<AlertMsgBean> alertMsgBeanArrayList = pager.getList(AlertMsgBean.class);
                    if (alertMsgBeanArrayList != null) {
                        this.activity.SourceDateList.addAll(alertMsgBeanArrayList);
                        // With PAGE_COUNT 20, 20 items leave more pages and 3 items mark the last
                        // one.
                        this.activity.SourceDateList.setLastPageTag(alertMsgBeanArrayList.isEmpty() || (alertMsgBeanArrayList.size() < this.activity.PAGE_COUNT));
                        this.activity.notifyDataSetChanged();
                    }
                    // Unlike the other paged callbacks, the footer is updated only inside the
                    // Pager check, so a null Pager leaves it as it was.
                    this.activity.getVuInstance().refreshBottomView(BaseBottomLayout.State.Loaded);
                    if (this.activity.SourceDateList.isLastPageByTag()) {
                        this.activity.getVuInstance().refreshBottomView(BaseBottomLayout.State.Over);
                    }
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
