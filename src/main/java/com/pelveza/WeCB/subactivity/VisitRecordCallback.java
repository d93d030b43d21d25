/*
 * Drives the visit-record list for VisitRecordActivity. Codes 35 and 68 carry pages of
 * UserContactRecord, with 68 clearing the list first and 35 appending. Code 72 follows a delete:
 * the dialog closes, the activity removes the item and the reply's tag is shown. onError undoes a
 * page step for list loads and only closes the dialog for the delete.
 */
package com.pelveza.WeCB.subactivity;

import com.fennotix.framework.ui.bottomlayout.BaseBottomLayout;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.Pager;
import com.pelveza.WeCB.bean.UserContactRecord;

import java.util.List;

class VisitRecordCallback extends ResponseDispatcher {
  final VisitRecordActivity activity;

  VisitRecordCallback(VisitRecordActivity activity) {
    this.activity = activity;
  }

  @Override public void onResultItem(int requestId, TaskResult result, Integer code, Object extra) {
    switch (code) {
      case 35:
      case 68:
        Pager pager = (Pager) result.getData();
        if (pager != null) {
          List<UserContactRecord> records = pager.getList(UserContactRecord.class);
          if (records != null) {
            if (code == 68) activity.SourceDateList.clear();
            activity.SourceDateList.addAll(records);
            // A page is the last when empty or shorter than PAGE_COUNT; with PAGE_COUNT 10, a page
            // of 10 leaves more to load while a page of 7 ends it.
            activity.SourceDateList.setLastPageTag(records.isEmpty() || records.size() < activity.PAGE_COUNT);
            activity.notifyDataSetChanged();
          }
          // Cleared only when a pager arrives; a null pager leaves isLoading as it was.
          activity.isLoading = false;
          activity.getVuInstance().refreshBottomView(BaseBottomLayout.State.Loaded);
          if (activity.SourceDateList.isLastPageByTag()) {
            //取数据完成，没有更多数据
            activity.getVuInstance().refreshBottomView(BaseBottomLayout.State.Over);
          }
        }
        break;
      case 72:
        activity.dismissDialog();
        activity.removeItem();
        activity.notifyDataSetChanged();
        if (result != null) activity.showToast(result.getTag());
        break;
    }
  }

  @Override public void onErrorItem(int requestId, Integer code, TaskResult result, Object extra) {
    activity.showToast(result.getTag());
  }

  @Override public void onError(int requestId, Object result, Object tag, Object extra) {
    // Tags other than 72 are treated as list loads; rollBackToPreIndex undoes the page move only
    // if a load was still in progress.
    if (tag == null || tag != Integer.valueOf(72)) {
      if (activity.isLoading) activity.SourceDateList.rollBackToPreIndex();
      activity.isLoading = false;
      activity.getVuInstance().refreshBottomView(BaseBottomLayout.State.Loaded);
    } else activity.dismissDialog();
    // The base dispatcher runs for every error after local state is reset.
    super.onError(requestId, result, tag, extra);
  }
}
