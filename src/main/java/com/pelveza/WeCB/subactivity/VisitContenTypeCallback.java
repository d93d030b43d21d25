/*
 * Receives pages of RemindContent for request code 50 and feeds them into the activity's
 * SourceDateList and adapter, then sets the bottom load-more view to Loaded or Over. Errors clear
 * isLoading and reset the bottom view before the base dispatcher handles them.
 */
package com.pelveza.WeCB.subactivity;

import com.fennotix.framework.ui.bottomlayout.BaseBottomLayout;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.Pager;
import com.pelveza.WeCB.bean.RemindContent;

import java.util.List;

class VisitContenTypeCallback extends ResponseDispatcher {
  final VisitContenTypeActivity activity;

  VisitContenTypeCallback(VisitContenTypeActivity activity) {
    this.activity = activity;
  }

  @Override public void onResultItem(int requestId, TaskResult result, Integer code, Object extra) {
    switch (code) {
      case 50:
        activity.isLoading = false;
        Pager pager = (Pager) result.getData();
        if (pager != null) {
          List<RemindContent> records = pager.getList(RemindContent.class);
          if (records != null) {
            // Only the first page is also handed to adapter.updateData; later pages reach the list
            // through SourceDateList alone.
            if (activity.SourceDateList.size() == 0) {
              activity.adapter.updateData(records);
            }
            activity.SourceDateList.addAll(records);
            // A page is the last when it is empty or shorter than PAGE_COUNT; with PAGE_COUNT 20,
            // a reply of 12 items marks the last page and the bottom view ends at Over.
            activity.SourceDateList.setLastPageTag(records.isEmpty() || records.size() < activity.PAGE_COUNT);
          }
          // Runs even when records is null, so any non-null pager still redraws the list and
          // resets the bottom view.
          activity.notifyDataSetChanged();
          activity.getVuInstance().refreshBottomView(BaseBottomLayout.State.Loaded);
          if (activity.SourceDateList.isLastPageByTag()) {
            activity.getVuInstance().refreshBottomView(BaseBottomLayout.State.Over);
          }
        }
        break;
    }
  }

  @Override public void onErrorItem(int requestId, Integer code, TaskResult result, Object extra) {
    activity.showToast(result.getTag());
  }

  @Override public void onError(int requestId, Object result, Object tag, Object extra) {
    activity.getVuInstance().refreshBottomView(BaseBottomLayout.State.Loaded);
    activity.isLoading = false;
    super.onError(requestId, result, tag, extra);
  }
}
