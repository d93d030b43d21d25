/*
 * Lazily created singleton that caches a list of tags behind a WeakReference, so the list survives
 * only while some other code holds it strongly; setListCache and clear swap or empty it under
 * mLock.
 */
package com.pelveza.WeCB.Manager;

import android.support.annotation.NonNull;

import com.pelveza.WeCB.bean.TransTag;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ProSeriesManager {
    static ProSeriesManager INSTANCE;

    WeakReference<List<TransTag>> mCategoryHolder;

    Object mLock = new Object();

    private ProSeriesManager() {
        List<TransTag> list = new ArrayList<>();
        // Nothing else references this initial list, so it can be collected at the next garbage
        // collection, after which getListCache returns null.
        mCategoryHolder = new WeakReference<List<TransTag>>(list);
    }

    public List<TransTag> getListCache() {
        return mCategoryHolder.get();
    }

    public void setListCache(@NonNull List<TransTag> list) {
        synchronized (mLock) {
            WeakReference<List<TransTag>> old = mCategoryHolder;
            if (old != null) {
                old.clear();
            }
            mCategoryHolder = new WeakReference<List<TransTag>>(list);
        }

    }

    /**
     *  删除Cache中的信息
     *
     * @param tag
     */
    public void delete(TransTag tag) {
        if (tag == null) {
            return;
        }
        List<TransTag> list = mCategoryHolder.get();
        if (list != null) {
            // Removal uses equals; a reclaimed or cleared list makes this a no-op.
            list.remove(tag);
        }
    }

    public void clear() {
        if (mCategoryHolder != null) {
            synchronized (mLock) {
                List<TransTag> list = mCategoryHolder.get();
                if (list != null) {
                    // Empties the list contents first, so any caller still holding the same list
                    // sees it emptied too.
                    list.clear();
                }
                mCategoryHolder.clear();
            }
        }
    }

    public static synchronized ProSeriesManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ProSeriesManager();
        }
        return INSTANCE;
    }
}
