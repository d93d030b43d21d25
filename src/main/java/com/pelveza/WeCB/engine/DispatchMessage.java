/*
 * Holds one shared instance with its own list of callbacks to be told when the connection drops.
 * DisConnect posts an error to each of them, passing the error code as the transaction id with no
 * message or context.
 */
package com.pelveza.WeCB.engine;

import java.util.ArrayList;
import java.util.List;

/**
 * 引发链接断开事件
 */
public class DispatchMessage extends GroupTransactionListener {
    private static DispatchMessage _dispatchMessage = new DispatchMessage();

    public static DispatchMessage Instance() {
        return _dispatchMessage;
    }

    private DispatchMessage() {
    }

    private List<PtlCallBack> disConnect_events = new ArrayList<PtlCallBack>();

    public void addDisConEvent(PtlCallBack callback) {
        if (!disConnect_events.contains(callback))
            disConnect_events.add(callback);
    }

    /**
     * The callback's handler is cleared first, even if the callback was never registered, so its
     * queued messages are dropped and later posts are ignored.
     */
    public void removeDisConEvent(PtlCallBack callback) {
        if (callback != null)
            callback.clear();
        if (disConnect_events.contains(callback))
            disConnect_events.remove(callback);
    }

    public void DisConnect(int errorcode) {
        for (PtlCallBack ptl : disConnect_events) {
            ptl.PostError(errorcode, null, null);// 链接断开
        }
    }
}
