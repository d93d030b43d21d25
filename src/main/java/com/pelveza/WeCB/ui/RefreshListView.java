package com.pelveza.WeCB.ui;

import com.fennotix.framework.mvp.impl.base.RecyclerBaseView;

public class RefreshListView extends RecyclerBaseView{

    /**
     * Only delegates to the base setup; adds no behavior.
     */
    @Override
    protected void onViewReady() {
        super.onViewReady();
    }

    /**
     * A page arrived: the empty view shows while the list stays empty.
     */
    public void onDataLoaded() {
        updateEmptyState();
    }
}
