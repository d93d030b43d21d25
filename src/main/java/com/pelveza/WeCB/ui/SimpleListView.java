package com.pelveza.WeCB.ui;

import com.fennotix.framework.mvp.impl.base.RecyclerBaseView;

/**
 * RecyclerBaseView with notifyDataChanged under its older name.
 */
public class SimpleListView extends RecyclerBaseView {

    /**
     * Older name of notifyDataChanged.
     */
    public void notifyDataSetChanged() {
        notifyDataChanged();
    }
}
