/*
 * Keeps one shared List in a lazily created singleton, and setList stores the caller's list by
 * reference. release clears that list in place, which also empties the list the caller passed in,
 * and then drops the singleton.
 */
package com.pelveza.WeCB.Manager;

import java.util.ArrayList;
import java.util.List;

public class ListCache {
    List list = new ArrayList();
    static ListCache instance = null;

    private ListCache() {

    }

    public static synchronized ListCache getInstance() {
        if (null == instance) {
            instance = new ListCache();
        }

        return instance;
    }

    public static synchronized void release() {
        ListCache.getInstance().clearList();
        instance = null;
    }

    private void clearList() {
        list.clear();
    }

    public void setList(List list) {
        synchronized (this) {
            this.list = list;
        }
    }

    public synchronized List getList() {
        return list;
    }
}
