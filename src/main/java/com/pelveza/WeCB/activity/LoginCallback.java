/*
 * Handles the login request's reply for LoginActivity. On success with a user, it stores the user
 * in the application and broadcasts the login action. It then saves the typed mobile number, the
 * password and the server's user id as a login cache, and ends the screen with RESULT_OK. On error
 * it shows the reply's message. Only tag 0 is acted on, for both success and error.
 */
package com.pelveza.WeCB.activity;

import android.app.Activity;
import android.content.Intent;

import com.pelveza.WeCB.Manager.LoginManager;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.LoginCache;
import com.pelveza.WeCB.bean.UserBean;

class LoginCallback extends ResponseDispatcher {
    final LoginActivity activity;

    LoginCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onResultItem(int taskId, TaskResult result, Integer tag, Object attachment) {
        switch (tag) {
            case 0:
                activity.refreshView();
                UserBean user = (UserBean) result.getData();
                // A null user leaves the screen open after the view refresh, and no message is
                // shown.
                if (user != null) {
                    activity.getApp().setUser(user);
                    Intent broadLogin = new Intent();
                    broadLogin.setAction("com.sylerix.WeCb.login");
                    // LoginReceiver handles this action by starting push, keeping the IM line open
                    // for employees and setting the report tab.
                    activity.sendBroadcast(broadLogin);
                    LoginCache cache = new LoginCache();
                    cache.setMobile(activity.mobile);
                    cache.setPwd(activity.pwd);
                    cache.setUserId(user.getId());
                    LoginManager.saveLoginCache(activity, cache);
                    Intent intent = new Intent();
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
                break;
        }
    }

    @Override
    public void onErrorItem(int taskId, Integer tag, TaskResult result, Object extra) {
        switch (tag) {
            case 0:
                activity.refreshView();
                activity.showMessage(result.getTag());
                break;
        }
    }
}
