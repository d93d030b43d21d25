/*
 * Supplies the row views for RecordListFragment's member card list. Each holder is a CardHolder
 * over a newly inflated item_membercard_record layout, and the data list is handed to
 * RecyclerAdapter.
 */
package com.pelveza.WeCB.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennotix.framework.ui.recycler.RecyclerAdapter;
import com.fennotix.framework.ui.recycler.RecyclerItemHolder;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.CardHolder;

import java.util.List;

class MemberCardRecordAdapter extends RecyclerAdapter {


    final RecordListFragment fragment;

    MemberCardRecordAdapter(RecordListFragment fragment, Context context, List data, RecyclerView
            recyclerView) {
        super(context, data, recyclerView);
        this.fragment = fragment;
    }

    @Override
    public RecyclerItemHolder createViewHolder(Context context, int viewType) {
        // The layout is inflated without a parent view.
        View root = View.inflate(context, R.layout.item_membercard_record, null);
        return new CardHolder(root);
    }
}
