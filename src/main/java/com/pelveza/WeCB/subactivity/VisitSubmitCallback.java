/*
 * Handles the reply to a visit submission. Codes 34 and 70 mean it was accepted: the reply's tag
 * is shown, contactRecord is posted on EventBus and the screen closes. Every reply and error calls
 * refreshView first, and errors then go to the base dispatcher.
 */
package com.pelveza.WeCB.subactivity;

import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;

import de.greenrobot.event.EventBus;

class VisitSubmitCallback extends ResponseDispatcher {
  final VisitSubmitActivity activity;

  VisitSubmitCallback(VisitSubmitActivity activity) {
    this.activity = activity;
  }

  @Override public void onResultItem(int requestId, TaskResult result, Integer code, Object extra) {
    switch (code) {
      case 34:
      case 70:
        activity.refreshView();
        // With a null result the screen stays open and nothing is posted.
        if (result != null) {
          activity.showMessage(result.getTag());
          EventBus.getDefault().post(activity.contactRecord);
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
