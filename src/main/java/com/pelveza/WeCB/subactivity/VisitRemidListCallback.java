/*
 * Pages AlertMsgBean reminders into VisitRemidListActivity. Codes 65 and 66 carry pages, with 66
 * clearing the list first and 65 appending. Code 71 follows a delete, after which the dialog
 * closes, initList runs and the reply tag is shown. onError lets the base dispatcher act first,
 * then, for any tag but 71, resets loading state and rolls the page index back.
 */
package com.pelveza.WeCB.subactivity;

import com.fennotix.framework.ui.bottomlayout.BaseBottomLayout;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.AlertMsgBean;
import com.pelveza.WeCB.bean.Pager;

import java.util.List;

class VisitRemidListCallback extends ResponseDispatcher {
  final VisitRemidListActivity activity;

  VisitRemidListCallback(VisitRemidListActivity activity) {
    this.activity = activity;
  }

  @Override public void onResultItem(int requestId, TaskResult result, Integer code, Object extra) {
    switch (code) {
      case 65:
      case 66:
        // Cleared before the null check, so even a null pager lets the next load start.
        activity.isLoading = false;
        Pager pager = (Pager) result.getData();
        if (pager != null) {
          List<AlertMsgBean> records = pager.getList(AlertMsgBean.class);
          if (records != null) {
            if (code == 66) activity.SourceDateList.clear();
            activity.SourceDateList.addAll(records);
            // With PAGE_COUNT 10, a page of exactly 10 is not last, so one more request follows
            // and its empty reply sets Over.
            activity.SourceDateList.setLastPageTag(records.isEmpty() || records.size() < activity.PAGE_COUNT);
            activity.notifyDataSetChanged();
          }
          activity.getVuInstance().refreshBottomView(BaseBottomLayout.State.Loaded);
          if (activity.SourceDateList.isLastPageByTag()) {
            //取数据完成，没有更多数据
            activity.getVuInstance().refreshBottomView(BaseBottomLayout.State.Over);
          }
        }
        break;
      case 71:
        activity.dismissDialog();
        activity.initList();
        activity.notifyDataSetChanged();
        if (result != null) activity.showToast(result.getTag());
        break;
    }
  }

  @Override public void onErrorItem(int requestId, Integer code, TaskResult result, Object extra) {
    activity.showToast(result.getTag());
  }

  @Override public void onError(int requestId, Object result, Object tag, Object extra) {
    super.onError(requestId, result, tag, extra);
    // Here the page index is rolled back for every non-delete error, whether or not isLoading was
    // set.
    if (tag == null || tag != Integer.valueOf(71)) {
      activity.isLoading = false;
      //取消页码更改
      activity.getVuInstance().refreshBottomView(BaseBottomLayout.State.Loaded);
      activity.SourceDateList.rollBackToPreIndex();
    } else activity.dismissDialog();
  }
}
