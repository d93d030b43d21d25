/*
 * Carries a transaction result from whatever thread reports it to the thread that built the
 * callback. The Post methods pack the data into a ContextInfo and send it through a Handler, and
 * the handler then calls onSuccess or onError on that thread. Each instance gets a numeric id that
 * drives equals and hashCode, which is how listener lists find duplicates. clear drops pending
 * messages and turns later posts into no-ops.
 */
package com.pelveza.WeCB.engine;

import android.os.Handler;
import android.os.Message;

/**
 * 基础回调处理类
 */
public class PtlCallBack {

    /**
     * arg1 and arg2 are never filled here; the transaction id travels in Message.arg2 instead.
     */
    public class ContextInfo {
        public int arg1;
        public int arg2;
        public Object msgInfo;
        public Object userContext;
        public Object item;
    }

    /**
     * Created with no Looper argument, so it binds to the Looper of the thread that runs the
     * PtlCallBack constructor.
     */
    private class ResponseHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            ContextInfo info = (ContextInfo) msg.obj;
            switch (msg.what) {
                case TRANSACTION_ERROR:
                    onError(msg.arg2, info.msgInfo, info.userContext, info.item);
                    break;
                case TRANSACTION_SUCCESS:
                    onSuccess(msg.arg2, info.msgInfo, info.userContext, info.item);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    }

    static int callbackId = 0;

    private static synchronized int getNextCallbackId() {
        // Ids wrap around: once 999999 has been handed out, the counter reaches 1000000 and is
        // reset, so the next callback gets 0 again.
        if (callbackId >= 1000000) callbackId = 0;
        return callbackId++;
    }

    private final static int TRANSACTION_ERROR = 1;
    private final static int TRANSACTION_SUCCESS = 2;
    private final String CHECK_NET = "网络环境不通畅，请检查网络环境,或稍候重试";

    private Handler mHandler;
    private int mId;

    public PtlCallBack() {
        mHandler = new ResponseHandler();
        mId = getNextCallbackId();
    }

    public void onSuccess(int transId, Object msgInfo, Object userContext, Object item) {

    }

    public void onError(int transId, Object msgInfo, Object userContext, Object item) {

    }

    public void PostSuccess(int transId, Object msgInfo, Object userContext) {
        ContextInfo info = new ContextInfo();
        info.msgInfo = msgInfo;
        info.userContext = userContext;
        // The field is read once, so the null check and the send both use the same reference;
        // after clear it is null and the post is dropped.
        Handler handler = mHandler;
        if (handler != null)
            handler.obtainMessage(TRANSACTION_SUCCESS, 0, transId, info).sendToTarget();
    }

    public void PostSuccess(int transId, Object msgInfo, Object userContext, Object item) {
        ContextInfo info = new ContextInfo();
        info.msgInfo = msgInfo;
        info.userContext = userContext;
        info.item = item;
        Handler handler = mHandler;
        if (handler != null)
            handler.obtainMessage(TRANSACTION_SUCCESS, 0, transId, info).sendToTarget();
    }

    public void PostError(int transId, Object msgInfo, Object userContext) {
        PostError(transId, msgInfo, userContext, null);
    }

    public void PostError(int transId, Object msgInfo, Object userContext, Object item) {
        ContextInfo info = new ContextInfo();
        info.msgInfo = msgInfo;
        info.userContext = userContext;
        info.item = item;
        Handler handler = mHandler;
        if (handler != null)
            handler.obtainMessage(TRANSACTION_ERROR, 0, transId, info).sendToTarget();
    }

    public int hashCode() {
        return mId;
    }

    public boolean equals(Object obj) {
        return mId == ((PtlCallBack) obj).mId;
    }

    /**
     * removeCallbacksAndMessages(null) discards every pending success and error message, so
     * onSuccess and onError never run for them.
     */
    public void clear() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }


}
