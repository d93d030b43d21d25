/*
 * Recycler adapter for the order record list: it holds OrderProduct items and, for every view
 * type, inflates item_treatecard_record and binds it through a TreatmentViewHolder.
 */
package com.pelveza.WeCB.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennotix.framework.ui.recycler.RecyclerAdapter;
import com.fennotix.framework.ui.recycler.RecyclerItemHolder;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.TreatmentViewHolder;
import com.pelveza.WeCB.bean.OrderProduct;

import java.util.List;

class OrderRecordAdapter extends RecyclerAdapter {
    /**
     * Back-reference to the owning fragment; createItem does not read it.
     */
    final OrderRecordFragment fragment;

    OrderRecordAdapter(OrderRecordFragment fragment, Context context, List<OrderProduct> items,
                       RecyclerView recyclerView) {
        super(context, items, recyclerView);
        this.fragment = fragment;
    }


    @Override
    public RecyclerItemHolder createItem(Context context, int viewType) {
        // The row is inflated with no parent, so it takes no layout params from the list at this
        // point.
        View view = View.inflate(context, R.layout.item_treatecard_record, null);
        return new TreatmentViewHolder(view);
    }
}
