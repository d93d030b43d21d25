package com.pelveza.WeCB.subactivity;

import com.fennotix.framework.ui.bottomlayout.BottomState;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.AlertMsgBean;
import com.pelveza.WeCB.bean.Pager;
import com.pelveza.WeCB.subactivity.member.RemindAddFragment;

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
        activity.loading = false;
        Pager pager = (Pager) result.getData();
        if (pager != null) {
          List<AlertMsgBean> records = pager.getList(AlertMsgBean.class);
          if (records != null) {
            if (code == 66) activity.alerts.clear();
            activity.alerts.addAll(records);
            activity.alerts.setLastPage(records.isEmpty() && records.size() < activity.pageSize);
            activity.refreshAdapter();
          }
          ((RemindAddFragment) activity.getPresenter()).updateBottomLayout(BottomState.Loaded);
          if (activity.alerts.isLastPage()) {
            //取数据完成，没有更多数据
            ((RemindAddFragment) activity.getPresenter()).updateBottomLayout(BottomState.Over);
          }
        }
        break;
      case 71:
        activity.refreshView();
        activity.initList();
        activity.refreshAdapter();
        if (result != null) activity.showMessage(result.getTag());
        break;
    }
  }

  @Override public void onErrorItem(int requestId, Integer code, TaskResult result, Object extra) {
    activity.showMessage(result.getTag());
  }

  @Override public void onError(int requestId, Object result, Object tag, Object extra) {
    super.onError(requestId, result, tag, extra);
    if (tag == null || tag != Integer.valueOf(71)) {
      activity.loading = false;
      //取消页码更改
      ((RemindAddFragment) activity.getPresenter()).updateBottomLayout(BottomState.Loaded);
      activity.alerts.rollbackPage();
    } else activity.refreshView();
  }
}
