/*
 * Lazily created process-wide holder for a category list, which setBrands replaces as a whole and
 * getBrandList reads.
 */
package com.pelveza.WeCB.Manager;

import com.pelveza.WeCB.bean.Category;

import java.util.ArrayList;
import java.util.List;

public class CategoryManager {
    static CategoryManager INSTANCE;
    List<Category> mBrands = new ArrayList<Category>();

    private CategoryManager(){}

    public static synchronized CategoryManager getInstance(){
        if (INSTANCE == null){
            INSTANCE = new CategoryManager();
        }
        return INSTANCE;
    }

    /**
     * Empties the held list object itself, which is whatever list setBrands last stored, then
     * drops the instance so the next getInstance starts with a new empty list.
     */
    public static synchronized void recycle() {
        getInstance().clear();
        INSTANCE = null;
    }

    public void setBrands(List<Category> brands) {
        synchronized (this) {
            this.mBrands = brands;
        }
    }

    public synchronized List<Category> getBrandList() {
        return mBrands;
    }

    public boolean isEmpty() {
        return mBrands == null || mBrands.size() == 0;
    }

    private void clear() {
        mBrands.clear();
    }
}
