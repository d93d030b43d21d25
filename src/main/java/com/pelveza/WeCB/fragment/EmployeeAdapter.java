/*
 * Recycler adapter for the employee list that builds an EmployeeViewHolder for every view type and
 * keeps a reference to the owning EmployeeListFragment.
 */
package com.pelveza.WeCB.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.fennotix.framework.ui.recycler.RecyclerAdapter;
import com.fennotix.framework.ui.recycler.RecyclerItemHolder;
import com.pelveza.WeCB.adapter.holder.EmployeeViewHolder;

import java.util.List;

class EmployeeAdapter extends RecyclerAdapter {
    final EmployeeListFragment fragment;

    /**
     * The data list is the SwitchableList passed in by createListPresenter.
     */
    EmployeeAdapter(EmployeeListFragment fragment, Context context, List data, RecyclerView recyclerView) {
        super(context, data, recyclerView);
        this.fragment = fragment;
    }

    @Override
    public RecyclerItemHolder createItemHolder(Context context, int viewTypes) {
        return EmployeeViewHolder.create(context);
    }
}
