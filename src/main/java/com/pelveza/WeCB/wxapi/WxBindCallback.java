/*
 * Handles server replies for the WXEntryActivity that created it. A successful reply for api code
 * 52 hides the loading view, stores the returned user in the app if there is one, posts
 * "bind_wx_success" on the default EventBus and closes the activity. A general error also hides
 * loading and closes the activity before the base handling runs.
 */
package com.pelveza.WeCB.wxapi;

import de.greenrobot.event.EventBus;

import android.app.Activity;
import android.widget.Toast;

import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.UserBean;

class WxBindCallback extends ResponseDispatcher {
    final WXEntryActivity entryActivity;

    WxBindCallback(WXEntryActivity entryActivity, Activity activity) {
        super(activity);
        this.entryActivity = entryActivity;
    }

    @Override
    public void onResultItem(int taskId, TaskResult result, Integer api, Object extra) {
        switch (api) {
            // Results for any other api code are ignored.
            default:
                return;

            case 52:
                entryActivity.dismissLoading();
                UserBean userbean = (UserBean) result.getData();
                if (userbean != null)
                    entryActivity.getApp().setUser(userbean);
                EventBus.getDefault().post("bind_wx_success");
                entryActivity.finish();
                break;
        }
    }

    @Override
    public void onErrorItem(int taskId, Integer api, TaskResult result, Object extra) {
        // Only shows the result's tag; the loading view stays up and the activity stays open.
        Toast.makeText(entryActivity.context, result.getTag(), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onError(int taskId, Object result, Object api, Object extra) {
        entryActivity.dismissLoading();
        entryActivity.finish();
        super.onError(taskId, result, api, extra);
    }
}
