package com.pelveza.WeCB.subactivity;

import com.fennotix.framework.ui.bottomlayout.BottomState;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.ContactRecordType;
import com.pelveza.WeCB.bean.Pager;
import com.pelveza.WeCB.subactivity.member.EmptyRemindFragment;

import java.util.List;

class VisitSelectTypeCallback extends ResponseDispatcher {
  final VisitSelectTypeActivity activity;

  VisitSelectTypeCallback(VisitSelectTypeActivity activity) {
    this.activity = activity;
  }

  @Override public void onResultItem(int requestId, TaskResult result, Integer code, Object extra) {
    switch (code) {
      case 45:
        activity.loading = false;
        Pager pager = (Pager) result.getData();
        if (pager != null) {
          List<ContactRecordType> list = pager.getList(ContactRecordType.class);
          if (list != null) {
            if (activity.pages.size() == 0) {
              activity.getAdapter().setItems(list);
            }
            activity.pages.addAll(list);
            activity.pages.setLastPage(list.isEmpty());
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
    super.onError(requestId, result, tag, extra);
  }
}
