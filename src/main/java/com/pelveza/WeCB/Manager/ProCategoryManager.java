/*
 * Lazily created singleton that caches a product category list behind a SoftReference, so the
 * garbage collector may reclaim the list under memory pressure and callers of getListCache must
 * handle null.
 */
package com.pelveza.WeCB.Manager;

import android.support.annotation.NonNull;

import com.pelveza.WeCB.bean.ProductCategory;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class ProCategoryManager {

    static ProCategoryManager INSTANCE;

    SoftReference<List<ProductCategory>> mCategoryHolder;

    private ProCategoryManager() {
        List<ProductCategory> list = new ArrayList<>();
        mCategoryHolder = new SoftReference<List<ProductCategory>>(list);
    }

    /**
     *  获取缓存中的数据
     *
     * @return
     */
    public List<ProductCategory> getListCache() {
        // Null after clear() or once the list has been reclaimed.
        return mCategoryHolder.get();
    }

    /**
     * 设置缓存
     * @param list
     */
    public void setListCache(@NonNull List<ProductCategory> list) {
        // 确保有一个清空的过程
        SoftReference<List<ProductCategory>> old = mCategoryHolder;
        if (old != null) {
            // Clearing the old reference only detaches it; the old list's contents are untouched.
            old.clear();
        }
        mCategoryHolder = new SoftReference<List<ProductCategory>>(list);
    }

    /**
     * 手动清空处理
     */
    public void clear() {
        // Drops the reference without emptying the list.
        if (mCategoryHolder != null)
            mCategoryHolder.clear();
    }

    public static synchronized ProCategoryManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ProCategoryManager();
        }
        return INSTANCE;
    }
}
