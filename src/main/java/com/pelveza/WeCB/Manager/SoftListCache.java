/*
 * Holds one shared List behind a SoftReference in a lazily created singleton, so the garbage
 * collector may drop the list when memory runs short. getList can therefore return null, and
 * callers then need to rebuild the list and pass it to setList.
 */
package com.pelveza.WeCB.Manager;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class SoftListCache {
    SoftReference listRef;
    static SoftListCache instance = null;

    private SoftListCache() {
        List list = new ArrayList();
        listRef = new SoftReference(list);
    }

    public static synchronized SoftListCache getInstance() {
        if (null == instance) {
            instance = new SoftListCache();
        }

        return instance;
    }

    public List getList() {
        return (List) listRef.get();
    }

    public void setList(List list) {
        if (listRef != null) {
            listRef.clear();
        }

        listRef = new SoftReference(list);
    }
}
