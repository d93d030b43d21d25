/*
 * Handles the withdrawal response (id 156) for WithdrawFragment. On success it toasts the result
 * tag, posts a "refresh_withdraw" KeyValue on the default EventBus and closes the activity. On
 * error it only ends progress and toasts the tag.
 */
package com.pelveza.WeCB.fragment;

import de.greenrobot.event.EventBus;

import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.util.KeyValue;

class WithdrawCallback extends ResponseDispatcher {
    final WithdrawFragment fragment;

    WithdrawCallback(WithdrawFragment f) {
        fragment = f;
    }

    @Override
    public void onResultItem(int status, TaskResult result, Integer stringResId, Object requestData) {
        switch (stringResId) {
            case 156:
                fragment.hideProgress();
                fragment.showToast(result.getTag());
                KeyValue keyValue = new KeyValue("refresh_withdraw", null);
                // WithdrawRecordFragment listens for this key and reloads from page one.
                EventBus.getDefault().post(keyValue);
                fragment.getActivity().finish();
                break;
        }
    }

    @Override
    public void onErrorItem(int status, Integer stringResId, TaskResult result, Object requestData) {
        fragment.hideProgress();
        fragment.showToast(result.getTag());
    }
}
