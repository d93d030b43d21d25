/*
 * Creates reply rows for the consultation detail list. Each row is item_consultation_reply bound
 * to a ReplyViewHolder, and the RecyclerView is passed to RecyclerAdapter together with the data.
 */
package com.pelveza.WeCB.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennotix.framework.ui.recycler.RecyclerAdapter;
import com.fennotix.framework.ui.recycler.RecyclerItemHolder;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.ReplyViewHolder;

import java.util.List;

class ConsultDetailAdapter extends RecyclerAdapter {
    final ConsultDetailActivity activity;

    /**
     * The RecyclerView is passed to the superclass, so the adapter can work with its own list
     * view.
     */
    ConsultDetailAdapter(ConsultDetailActivity activity, Context context, List list, RecyclerView recyclerView) {
        super(context, list, recyclerView);
        this.activity = activity;
    }

    @Override
    public RecyclerItemHolder createItem(Context context, int viewType) {
        // The view type is ignored; every row uses the same layout.
        View view = View.inflate(context, R.layout.item_consultation_reply, null);
        return new ReplyViewHolder(view);
    }
}
