/*
 * Handles two requests made by MainFragmentActivity. Tag -1 returns the current user: the callback
 * broadcasts the login action, stores any user in the application and lets the loading dialog
 * close. Tag 239 returns update data; its models.config string is parsed into an UpdateConfig and
 * shown as an update dialog. Errors dismiss the loading dialog and show a long toast. A failed tag
 * -1 request also opens the login screen, or flags that the login screen is still owed when the
 * activity has not started.
 */
package com.pelveza.WeCB.activity;

import android.content.Intent;
import android.widget.Toast;

import com.fennotix.framework.util.JsonUtils;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.UpdateConfig;
import com.pelveza.WeCB.bean.UserBean;
import com.pelveza.WeCB.module.WeCBApplication;

import org.json.JSONException;
import org.json.JSONObject;

class MainRequestCallback extends ResponseDispatcher {
    final MainFragmentActivity activity;

    MainRequestCallback(MainFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResultItem(int taskId, TaskResult result, Integer tag, Object attachment) {
        switch (tag) {
            case -1:
                UserBean user = (UserBean) result.getData();
                Intent broadLogin = new Intent();
                broadLogin.setAction("com.sylerix.WeCb.login");
                activity.sendBroadcast(broadLogin);
                if (user != null) {
                    WeCBApplication app = (WeCBApplication) activity.getApplication();
                    app.setUser(user);
                }
                activity.loadingDialog.setCancelable(true);
                activity.dismissLoading();
                break;
            case 239:
                JSONObject obj = (JSONObject) result.getData();
                if (obj != null) {
                    try {
                        // The expected shape is {"models": {"config": "<JSON text>"}}. The config
                        // value is itself a JSON string, so JsonUtils parses it a second time into
                        // UpdateConfig.
                        String configJson = obj.getJSONObject("models").getString("config");
                        UpdateConfig config = JsonUtils.fromJson(configJson, UpdateConfig.class);
                        if (config != null) {
                            activity.showUpdateDialog(config);
                        }
                    } catch (JSONException e) {
                        // A missing models or config key ends here with only a stack trace, so no
                        // update dialog appears.
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public void onErrorItem(int taskId, Integer tag, TaskResult result, Object extra) {
        activity.dismissLoading();
        Toast.makeText(activity, result.getTag(), Toast.LENGTH_LONG).show();
        if (tag.intValue() == -1) {
            if (activity.isStarted) {
                activity.openLoginActivity(false);
            } else {
                // The login screen is not opened while the activity is not started; this flag
                // records that it is still owed.
                activity.pendingLogin = true;
            }
        }
    }
}
