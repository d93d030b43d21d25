/*
 * Handles replies to a message edit. Action 51 refreshes the view, shows the result's tag and
 * closes the editor; an item error shows the tag but leaves the screen open. A general error
 * refreshes the view before the base handling runs.
 */
package com.pelveza.WeCB.subactivity;

import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;

class MsgEditCallback extends ResponseDispatcher {
    final MsgEditActivity activity29;
    
    MsgEditCallback(MsgEditActivity msgEditActivity) {
        super();
        activity29 = msgEditActivity;
    }
    
    @Override
    public void onResultItem(int what, TaskResult result, Integer actionType,
            Object returnObject) {
        // Any action other than 51 falls through the switch and is ignored.
        switch (actionType) {
            case 51:
                activity29.refreshView();
                activity29.showMessage(result.getTag());
                activity29.finish();
                break;
        }
    }
    
    @Override
    public void onErrorItem(int what, Integer actionType, TaskResult result,
            Object returnObject) {
        activity29.showMessage(result.getTag());
    }
    
    @Override
    public void onError(int what, Object data, Object tag, Object action) {
        activity29.refreshView();
        super.onError(what, data, tag, action);
    }
}
