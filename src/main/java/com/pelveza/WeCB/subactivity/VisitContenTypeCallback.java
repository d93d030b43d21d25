package com.pelveza.WeCB.subactivity;

import com.fennotix.framework.ui.bottomlayout.BottomState;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.Pager;
import com.pelveza.WeCB.bean.RemindContent;
import com.pelveza.WeCB.subactivity.member.EmptyRemindFragment;

import java.util.List;

class VisitContenTypeCallback extends ResponseDispatcher {
  final VisitContenTypeActivity activity;

  VisitContenTypeCallback(VisitContenTypeActivity activity) {
    this.activity = activity;
  }

  @Override public void onResultItem(int requestId, TaskResult result, Integer code, Object extra) {
    switch (code) {
      case 50:
        activity.loading = false;
        Pager pager = (Pager) result.getData();
        if (pager != null) {
          List<RemindContent> records = pager.getList(RemindContent.class);
          if (records != null) {
            if (activity.pages.size() == 0) {
              activity.getAdapter().setItems(records);
            }
            activity.pages.addAll(records);
            activity.pages.setLastPage(records.isEmpty() || records.size() < activity.pageSize);
          }
          activity.refreshAdapter();
          ((EmptyRemindFragment) activity.getPresenter()).updateBottomLayout(BottomState.Loaded);
          if (activity.pages.isLastPage()) {
            ((EmptyRemindFragment) activity.getPresenter()).updateBottomLayout(BottomState.Over);
          }
        }
        break;
    }
  }

  @Override public void onErrorItem(int requestId, Integer code, TaskResult result, Object extra) {
    activity.showMessage(result.getTag());
  }

  @Override public void onError(int requestId, Object result, Object tag, Object extra) {
    ((EmptyRemindFragment) activity.getPresenter()).updateBottomLayout(BottomState.Loaded);
    activity.loading = false;
    super.onError(requestId, result, tag, extra);
  }
}
