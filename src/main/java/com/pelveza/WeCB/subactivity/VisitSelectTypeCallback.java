/*
 * Receives pages of ContactRecordType for request code 45 and feeds them into SourceDateList and
 * the adapter, then sets the bottom view to Loaded or Over. Errors mark a retry if a load was
 * running, clear isLoading and reset the bottom view before the base dispatcher runs.
 */
package com.pelveza.WeCB.subactivity;

import com.fennotix.framework.ui.bottomlayout.BaseBottomLayout;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.ContactRecordType;
import com.pelveza.WeCB.bean.Pager;

import java.util.List;

class VisitSelectTypeCallback extends ResponseDispatcher {
  final VisitSelectTypeActivity activity;

  VisitSelectTypeCallback(VisitSelectTypeActivity activity) {
    this.activity = activity;
  }

  @Override public void onResultItem(int requestId, TaskResult result, Integer code, Object extra) {
    switch (code) {
      case 45:
        activity.isLoading = false;
        Pager pager = (Pager) result.getData();
        if (pager != null) {
          List<ContactRecordType> list = pager.getList(ContactRecordType.class);
          if (list != null) {
            // Only the first page is also passed to adapter.updateData; later pages are added to
            // SourceDateList only.
            if (activity.SourceDateList.size() == 0) {
              activity.adapter.updateData(list);
            }
            activity.SourceDateList.addAll(list);
            // Only an empty page counts as last, so a page of 7 still leads to one more request,
            // and its empty reply sets Over.
            activity.SourceDateList.setLastPageTag(list.isEmpty());
          }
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
    // isRetryPage is set only when the failure hit a load in progress.
    if (activity.isLoading) activity.isRetryPage = true;
    activity.isLoading = false;
    activity.getVuInstance().refreshBottomView(BaseBottomLayout.State.Loaded);
    super.onError(requestId, result, tag, extra);
  }
}
