/*
 * Fans network transaction events out to registered callbacks. onTransactionMessage calls
 * postResult and onTransactionError calls postError on each one, so every callback handles the
 * event on its own handler thread. Methods that change or read the list are synchronized on the
 * dispatcher.
 */
package com.pelveza.WeCB.api;

import com.sylerix.netEngine.framework.task.TransactionListener;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class TransactionDispatcher implements TransactionListener {
    /**
     * Created lazily on the first add and null until then. size and both event methods treat null
     * as empty.
     */
    List listeners;

    public synchronized void addCallback(TransactionCallback listener) {
        if (listeners == null) {
            listeners = new LinkedList();
        }
        // contains relies on TransactionCallback.equals, which compares serials.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized int size() {
        return listeners != null ? listeners.size() : 0;

    }

    public synchronized void removeCallback(TransactionCallback listener) {
        if (listener != null) {
            // The callback is cancelled before it is removed, so any messages it has queued but
            // not yet handled are dropped.
            listener.cancel();
        }
        if (listeners != null) {
            listeners.remove(listener);
        }
    }


    public void onTransactionError(final int what, Object err, Object userContext,
                                   Object item) {

        if (listeners == null || listeners.isEmpty()) {
            return;
        }
        // The list is copied under the lock, so callbacks may add or remove listeners during
        // delivery without affecting this pass.
        List rlisteners = new LinkedList();
        synchronized (this) {
            rlisteners.addAll(listeners);
        }
        Iterator i = rlisteners.iterator();
        while (i.hasNext()) {
            TransactionCallback listener = (TransactionCallback) i.next();
            // An exception from one listener is printed, and delivery continues with the remaining
            // listeners.
            try {
                listener.postError(what, err, userContext, item);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }





    /**
     * 消息
     */
    public void onTransactionMessage(int what, Object msg, Object userContext,
                                     Object item) {

        if (listeners == null || listeners.isEmpty()) {
            return;
        }
        List rlisteners = new LinkedList();
        synchronized (this) {
            rlisteners.addAll(listeners);
        }
        Iterator i = rlisteners.iterator();
        while (i.hasNext()) {
            TransactionCallback listener = (TransactionCallback) i.next();
            try {
                listener.postResult(what, msg, userContext, item);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
