/*
 * Recycler view that keeps the base setup and lays its items out in a grid.
 */
package com.pelveza.WeCB.subactivity.member;

import android.support.v7.widget.GridLayoutManager;

import com.fennotix.framework.mvp.impl.base.RecyclerBaseView;

public class GridListFragment extends RecyclerBaseView {

    @Override
    protected void onViewReady() {
        super.onViewReady();

        // Three items per row, so a fourth item starts a new row.
        getRecyclerView().setLayoutManager(new GridLayoutManager(getContext(), 3));

    }
}
