/*
 * Sends network results out to each registered PtlCallBack. onTransactionMessage and
 * onTransactionError copy the listener list while holding the object lock, then call PostSuccess
 * or PostError on each copied entry after the lock is released. The add and remove methods lock on
 * the same object, and removing a listener also clears its handler so nothing more reaches it.
 */
package com.pelveza.WeCB.engine;

import com.sylerix.netEngine.framework.task.TransactionListener;

import java.util.LinkedList;
import java.util.List;

/**
 * 全局接收监听类
 */
public class GroupTransactionListener implements TransactionListener {

    /**
     * Created lazily by addListener and set back to null by removeAllListener; a null list means
     * there are no listeners.
     */
    List<PtlCallBack> mListener;

    /**
     * 接收到网络数据返回消息
     */
    public void onTransactionMessage(int transID, Object message,
                                     Object userContext, Object item) {
        // Because delivery runs from a snapshot, a listener can add or remove listeners during
        // delivery without changing this loop.
        List<PtlCallBack> listener = new LinkedList<PtlCallBack>();
        synchronized (this) {
            if (mListener != null) {
                listener.addAll(mListener);
            }
        }
        if (!listener.isEmpty()) {
            for (PtlCallBack l : listener) {
                try {
                    l.PostSuccess(transID, message, userContext, item);//success
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void onTransactionError(int transID, Object error,
                                   Object userContext, Object item) {
        List<PtlCallBack> listener = new LinkedList<PtlCallBack>();
        synchronized (this) {
            if (mListener != null) {
                listener.addAll(mListener);
            }
        }
        if (!listener.isEmpty()) {
            for (PtlCallBack l : listener) {
                try {
                    l.PostError(transID, error, userContext, item);//error
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // 将监听者添加到转发侦听列表中
    public synchronized void addListener(PtlCallBack listener) {
        if (mListener == null) {
            mListener = new LinkedList<PtlCallBack>();
        }
        // Whether a listener is already present is decided by PtlCallBack.equals, which compares
        // callback ids.
        if (!mListener.contains(listener)) {
            mListener.add(listener);
        }
    }

    // 将监听者从转发侦听列表中删除
    public synchronized void removeListener(PtlCallBack listener) {
        if (listener != null)
            listener.clear();
        if (mListener != null) {
            mListener.remove(listener);
        }
    }

    public synchronized void removeAllListener() {
        if (mListener != null) {
            for (PtlCallBack pcb : mListener) {
                pcb.clear();
            }
            mListener.clear();
            mListener = null;
        }
    }

    public synchronized int listenerCount() {
        return mListener != null ? mListener.size() : 0;
    }

}
