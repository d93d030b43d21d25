/*
 * Recycler view that gets a vertical LinearLayoutManager once the base view is ready.
 */
package com.pelveza.WeCB.ui;

import android.support.v7.widget.LinearLayoutManager;

import com.fennotix.framework.mvp.impl.base.RecyclerBaseView;

public class LinearListView extends RecyclerBaseView {

    @Override
    protected void onViewReady() {
        super.onViewReady();
        getAdapterView().setLayoutManager(new LinearLayoutManager(getContext()));
    }
}
