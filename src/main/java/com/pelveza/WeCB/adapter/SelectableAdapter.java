package com.pelveza.WeCB.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.fennotix.framework.ui.recycler.RecyclerAdapter;
import com.fennotix.framework.ui.recycler.RecyclerItemHolder;
import com.pelveza.WeCB.adapter.holder.SeriesProViewHolder;

import java.util.List;

/**
 * Abstract RecyclerView adapter whose rows are SeriesProViewHolder. Before each base bind it
 * pushes the shared selectable flag into the holder, and changing the flag rebinds every row.
 */
public abstract class SelectableAdapter extends RecyclerAdapter {

    boolean selectable;

    @SuppressWarnings("unchecked")
    public SelectableAdapter(Context context, List data, RecyclerView recyclerView) {
        super(context, data, recyclerView);
    }

    @Override
    public void bindItem(RecyclerItemHolder holder, int dataPos, int position) {
        ((SeriesProViewHolder) holder).setSelectable(selectable);
        super.bindItem(holder, dataPos, position);
    }

    /**
     * Setting the same value returns without calling notifyDataSetChanged().
     */
    public void setSelectable(boolean selectable) {
        if (this.selectable != selectable) {
            this.selectable = selectable;
            notifyDataSetChanged();
        }
    }
}
