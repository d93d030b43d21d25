/*
 * Handles responses for the micro-mart settings screen. A success with action 71 stores whether
 * distribution is on, an item error shows the result's tag as a message, and a general error
 * refreshes the view before the base dispatcher's own error handling runs.
 */
package com.pelveza.WeCB.subactivity;

import org.json.JSONObject;

import com.pelveza.WeCB.Manager.StartPageCache;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;

class MicroMartSettingCallback extends ResponseDispatcher {
    final MicroMartSettingActivity activity27;
    
    MicroMartSettingCallback(MicroMartSettingActivity microMartSettingActivity) {
        super();
        activity27 = microMartSettingActivity;
    }
    
    @Override
    public void onResultItem(int what, TaskResult result, Integer action,
            Object object) {
        switch (action) {
            case 71:
                JSONObject jsonObject = (JSONObject) result.getData();
                // optInt gives 0 when fxStatus is missing, so only an explicit 1 saves true under
                // open_distribution; 0, 2 or a missing field all save false.
                int fxStatus = jsonObject.optInt("fxStatus");
                StartPageCache.savePreference(activity27, "open_distribution",
                        fxStatus == 1);
                break;
        }
    }
    
    @Override
    public void onErrorItem(int what, Integer action, TaskResult result,
            Object object) {
        activity27.showMessage(result.getTag());
    }
    
    @Override
    public void onError(int what, Object data, Object tag, Object action) {
        activity27.refreshView();
        super.onError(what, data, tag, action);
    }
}
