/*
 * List adapter for PopularizeFragment's commission records. It keeps the fragment reference and
 * builds every row, regardless of view type, with CommissionViewHolder.create.
 */
package com.pelveza.WeCB.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.fennotix.framework.ui.recycler.RecyclerAdapter;
import com.fennotix.framework.ui.recycler.RecyclerItemHolder;
import com.pelveza.WeCB.adapter.holder.CommissionViewHolder;

import java.util.List;

class PopularizeAdapter extends RecyclerAdapter {
    final PopularizeFragment fragment;

    PopularizeAdapter(PopularizeFragment popularizeFragment, Context context, List listData, RecyclerView recyclerView) {
        super(context, listData, recyclerView);
        this.fragment = popularizeFragment;
    }

    @Override
    public RecyclerItemHolder createViewHolder(Context context, int viewType) {
        return CommissionViewHolder.create(context);
    }
}
