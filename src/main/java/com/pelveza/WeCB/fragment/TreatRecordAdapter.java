package com.pelveza.WeCB.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennotix.framework.ui.recycler.RecyclerAdapter;
import com.fennotix.framework.ui.recycler.RecyclerItemHolder;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.CompositeProductViewHolder;
import com.pelveza.WeCB.bean.OrderProduct;

import java.util.List;

/**
 * Every row uses the composite detail record layout with a CompositeProductViewHolder, which reads
 * the view type as the product type.
 */
class TreatRecordAdapter extends RecyclerAdapter {
    final TreatRecordFragment fragment;

    TreatRecordAdapter(TreatRecordFragment fragment, Context context, List data, RecyclerView recyclerView) {
        super(context, data, recyclerView);
        this.fragment = fragment;
    }

    /**
     * The holder shows counts or a price by the item's product type, which it gets as the view type.
     */
    @Override
    public int getItemViewType(int position) {
        Integer type = ((OrderProduct) getItem(position)).getProductType();
        return type == null ? 0 : type;
    }

    @Override
    public RecyclerItemHolder createViewHolder(Context context, int type) {
        // The view is inflated with no parent, so the item root's layout params are not resolved
        // against the RecyclerView.
        View view = View.inflate(context, R.layout.item_composite_detail_record, null);
        RecyclerItemHolder holder = new CompositeProductViewHolder(view);

        return holder;
    }

}
