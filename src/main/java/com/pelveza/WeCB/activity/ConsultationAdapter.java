/*
 * Creates the rows of the consultation list. Each row is item_consultation bound to a
 * ConsultationViewHolder, and the RecyclerView is passed to RecyclerAdapter together with the
 * data.
 */
package com.pelveza.WeCB.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennotix.framework.ui.recycler.RecyclerAdapter;
import com.fennotix.framework.ui.recycler.RecyclerItemHolder;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.ConsultationViewHolder;

import java.util.List;

class ConsultationAdapter extends RecyclerAdapter {
    final ConsultationActivity activity;

    ConsultationAdapter(ConsultationActivity activity, Context context, List list, RecyclerView recyclerView) {
        super(context, list, recyclerView);
        this.activity = activity;
    }

    @Override
    public RecyclerItemHolder createItem(Context context, int viewType) {
        // The same layout serves every view type; it is inflated without a parent.
        View view = View.inflate(context, R.layout.item_consultation, null);
        return new ConsultationViewHolder(view);
    }
}
