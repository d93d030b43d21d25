package com.pelveza.WeCB.subactivity;

import com.fennotix.framework.ui.bottomlayout.BottomState;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.Pager;
import com.pelveza.WeCB.bean.UserContactRecord;
import com.pelveza.WeCB.subactivity.member.MemberListFragment;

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
            if (code == 68) activity.records.clear();
            activity.records.addAll(records);
            activity.records.setLastPage(records.isEmpty() && records.size() < activity.pageSize);
            activity.refreshAdapter();
          }
          activity.loading = false;
          ((MemberListFragment) activity.getPresenter()).updateBottomLayout(BottomState.Loaded);
          if (activity.records.isLastPage()) {
            //取数据完成，没有更多数据
            ((MemberListFragment) activity.getPresenter()).updateBottomLayout(BottomState.Over);
          }
        }
        break;
      case 72:
        activity.refreshView();
        activity.removeSelectedRecord();
        activity.refreshAdapter();
        if (result != null) activity.showMessage(result.getTag());
        break;
    }
  }

  @Override public void onErrorItem(int requestId, Integer code, TaskResult result, Object extra) {
    activity.showMessage(result.getTag());
  }

  @Override public void onError(int requestId, Object result, Object tag, Object extra) {
    if (tag == null || tag != Integer.valueOf(72)) ((MemberListFragment) activity.getPresenter()).updateBottomLayout(BottomState.Loaded);
    else activity.refreshView();
    super.onError(requestId, result, tag, extra);
  }
}
