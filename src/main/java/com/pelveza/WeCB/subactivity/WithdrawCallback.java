/*
 * Handles replies for the withdraw screen; refreshView runs first on every handled reply and
 * error. Code 61 shows the reply's tag and closes the screen. Code 62 appends the returned items
 * to the activity's lists and redraws the adapter.
 */
package com.pelveza.WeCB.subactivity;

import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;

import java.util.List;

class WithdrawCallback extends ResponseDispatcher {
  final WithdrawActivity activity;

  WithdrawCallback(WithdrawActivity activity) {
    this.activity = activity;
  }

  @Override public void onResultItem(int requestId, TaskResult result, Integer code, Object extra) {
    switch (code) {
      case 61:
        activity.refreshView();
        activity.showMessage(result.getTag());
        activity.finish();
        break;
      case 62:
        activity.refreshView();
        // The reply data must be a List or the cast throws; a null list leaves the screen
        // unchanged.
        List list = (List) result.getData();
        if (list != null) {
          activity.lists.addAll(list);
          activity.adapter.notifyDataSetChanged();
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
