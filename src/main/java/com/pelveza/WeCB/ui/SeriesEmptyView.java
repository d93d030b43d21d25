package com.pelveza.WeCB.ui;

import com.fennotix.framework.mvp.impl.base.RecyclerBaseView;

/**
 * RecyclerBaseView with the empty-state check under its older name.
 */
public class SeriesEmptyView extends RecyclerBaseView{

    /**
     * Older name of updateEmptyState.
     */
    public void checkEmpty() {
        updateEmptyState();
    }
}
