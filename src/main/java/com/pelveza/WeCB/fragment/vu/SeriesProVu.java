/*
 * Recycler view that lists series products in a vertical linear layout.
 */
package com.pelveza.WeCB.fragment.vu;

import android.support.v7.widget.LinearLayoutManager;

import com.fennotix.framework.mvp.impl.vu.RecyclerViewVuImpl;

public class SeriesProVu extends RecyclerViewVuImpl{

    @Override
    protected void onViewCreate() {
        // Sets a vertical LinearLayoutManager after the superclass setup, so the RecyclerView can
        // lay out its items.
        super.onViewCreate();
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
    }
}
