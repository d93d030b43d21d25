/*
 * Handles replies for the visit-reminder screen; every reply and error calls refreshView first.
 * Code 32 gives the ContactRecordType list, which is stored on the app object via
 * setmContactRecordTypes. Codes 33 and 69 mean the reminder was accepted, so the reply's tag is
 * shown, alertMsgBean is posted on EventBus and the activity closes.
 */
package com.pelveza.WeCB.subactivity;

import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.ContactRecordType;
import com.pelveza.WeCB.bean.Pager;

import java.util.List;

import de.greenrobot.event.EventBus;

class VisitRemidCallback extends ResponseDispatcher {
  final VisitRemidActivity activity;

  VisitRemidCallback(VisitRemidActivity activity) {
    this.activity = activity;
  }

  @Override public void onResultItem(int requestId, TaskResult result, Integer code, Object extra) {
    switch (code) {
      case 32:
        activity.refreshView();
        Pager pager = (Pager) result.getData();
        if (pager != null) {
          List<ContactRecordType> records = pager.getList(ContactRecordType.class);
          if (records != null) {
            activity.getApp().setmContactRecordTypes(records);
          }
        }
        break;
      case 33:
      case 69:
        activity.refreshView();
        // With a null result the screen stays open and nothing is posted.
        if (result != null) {
          activity.showMessage(result.getTag());
          EventBus.getDefault().post(activity.alertMsgBean);
          activity.finish();
        }
        break;
    }
  }

  @Override public void onErrorItem(int requestId, Integer code, TaskResult result, Object extra) {
    activity.showMessage(result.getTag());
  }

  @Override public void onError(int requestId, Object result, Object tag, Object extra) {
    activity.refreshView();
    super.onError(requestId, result, tag, extra);
  }
}
