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
    public void onResultItem4(int what, TaskResult result, Integer actionType,
            Object returnObject) {
        switch (actionType) {
            case 51:
                activity29.refreshView();
                activity29.showMessage(result.getTag());
                activity29.finish();
                break;
        }
    }
    
    @Override
    public void onErrorItem4(int what, Integer actionType, TaskResult result,
            Object returnObject) {
        activity29.showMessage(result.getTag());
    }
    
    @Override
    public void onError5(int what, Object data, Object tag, Object action) {
        activity29.refreshView();
        super.onError5(what, data, tag, action);
    }
}
