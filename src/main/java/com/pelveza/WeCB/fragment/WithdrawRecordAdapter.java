/*
 * Recycler adapter over the withdrawal record list. It receives the fragment's switchable data and
 * its RecyclerView, and builds every row with WithdrawViewHolder regardless of view type.
 */
package com.pelveza.WeCB.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.fennotix.framework.ui.recycler.RecyclerAdapter;
import com.fennotix.framework.ui.recycler.RecyclerItemHolder;
import com.pelveza.WeCB.adapter.holder.WithdrawViewHolder;

import java.util.List;

@SuppressWarnings("unchecked")
class WithdrawRecordAdapter extends RecyclerAdapter {
    final WithdrawRecordFragment fragment;
    WithdrawRecordAdapter(WithdrawRecordFragment fragment, Context context, List data, RecyclerView list) {
        super(context, data, list);
        this.fragment = fragment;
    }

    @Override
    public RecyclerItemHolder createViewHolder(Context context, int viewType) {
        return WithdrawViewHolder.create(context);
    }

}
