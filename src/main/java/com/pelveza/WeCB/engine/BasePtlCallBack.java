/*
 * Passes on only the results whose request code a caller has registered. The message is cast to
 * TaskResult and the user context is turned into an Integer code before the two abstract hooks are
 * called.
 */
package com.pelveza.WeCB.engine;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * httpJSON接口基本处理类 用于简单的业务处理 复杂的业务需要单独处理 继承于PtlCallBack
 */
public abstract class BasePtlCallBack extends PtlCallBack {

    Activity mActivity;
    /**
     * These are the codes that onSuccess and onError accept; any other context, including a null
     * one, is dropped without a call.
     */
    List<Object> requestCode = new ArrayList<Object>();

    public BasePtlCallBack(Activity activity) {
        mActivity = activity;
    }

    public BasePtlCallBack() {
    }

    public abstract void onHttpSuccess(int transID, TaskResult taskResult, Integer requestCode, Object item);

    public abstract void onHttpError(int transId, Integer requestCode, TaskResult taskResult, Object item);

    public void onError(int transID, Object error, Object userContext, Object item) {
        if (userContext != null && requestCode.contains(userContext)) {
            TaskResult taskResult = (TaskResult) error;

            // The context is matched by equals above and then parsed again from its text, so a
            // registered Integer 60 reaches the hook as code 60.
            Integer code = Integer.valueOf(userContext.toString());
            onHttpError(transID, code, taskResult, item);
        }

    }

    public void onSuccess(int transID, Object message, Object userContext, Object item) {
        if (userContext != null && requestCode.contains(userContext)) {
            TaskResult taskResult = (TaskResult) message;

            Integer code = Integer.valueOf(userContext.toString());

            onHttpSuccess(transID, taskResult, code, item);
        }

    }

    public void addRequestCode(Object requestCode) {
        if (!this.requestCode.contains(requestCode)) {
            this.requestCode.add(requestCode);
        }
    }
}
