/*
 * A RecyclerView screen whose rows are stacked in a vertical list by a LinearLayoutManager set
 * after the base setup.
 */
package com.pelveza.WeCB.activity.vu;

import android.support.v7.widget.LinearLayoutManager;

import com.fennotix.framework.mvp.impl.vu.RecyclerViewVuImpl;

public class ReportVu extends RecyclerViewVuImpl {

    @Override
    protected void onViewCreate() {
        super.onViewCreate();
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
    }
}
