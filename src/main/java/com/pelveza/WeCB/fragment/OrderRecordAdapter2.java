/*
 * Recycler adapter for OrderRecordFragment2's list; every row, whatever its view type, is inflated
 * from item_composite_record and wrapped in a TimesProductViewHolder.
 */
package com.pelveza.WeCB.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennotix.framework.ui.recycler.RecyclerAdapter;
import com.fennotix.framework.ui.recycler.RecyclerItemHolder;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.TimesProductViewHolder;

import java.util.List;

class OrderRecordAdapter2 extends RecyclerAdapter {
    final OrderRecordFragment2 fragment;

    OrderRecordAdapter2(OrderRecordFragment2 fragment, Context context, List data, RecyclerView recyclerView) {
        super(context, data, recyclerView);
        this.fragment = fragment;
    }

    @Override
    public RecyclerItemHolder createViewHolder(Context context, int type) {
        // Inflated with no parent, so the layout's root gets no layout params from the
        // RecyclerView at this point.
        View view = View.inflate(context, R.layout.item_composite_record, null);
        RecyclerItemHolder holder = new TimesProductViewHolder(view);

        return holder;
    }

}
