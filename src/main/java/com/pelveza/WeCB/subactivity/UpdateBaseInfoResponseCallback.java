/*
 * Handles the reply to a profile update. Action 8 stores the returned UserBean in the user manager
 * when one is present. It then refreshes the view, shows a success toast and finishes with
 * RESULT_OK. Item errors refresh the view and show the result's tag, keeping the screen open.
 */
package com.pelveza.WeCB.subactivity;

import android.app.Activity;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.UserBean;

class UpdateBaseInfoResponseCallback extends ResponseDispatcher {
    final UpdateBaseInfo info;
    
    UpdateBaseInfoResponseCallback(UpdateBaseInfo updateBaseInfo,
            Activity activity) {
        super(activity);
        this.info = updateBaseInfo;
    }
    
    @Override
    public void onResultItem(int what, TaskResult result, Integer action,
            Object object) {
        switch (action) {
            case 8:
                UserBean user = (UserBean) result.getData();
                // A null user still counts as success: the cached user is kept and the screen
                // closes as usual.
                if(user != null) {
                    info.getUserManager().setUser(user);
                }
                info.refreshView();
                info.showToast(R.string.update_success);
                info.setResult(Activity.RESULT_OK);
                info.finish();
                break;
        }
    }
    
    @Override
    public void onErrorItem(int what, Integer action, TaskResult result,
            Object object) {
        info.refreshView();
        info.showMessage(result.getTag());
    }
}
