/*
 * Recycler adapter for a ProductPageFragment page that picks a row layout by view-type index.
 * Index 0 gives an editable, checkable row wired back to the fragment; any other index gives a
 * disabled, display-only row.
 */
package com.pelveza.WeCB.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennotix.framework.ui.recycler.RecyclerAdapter;
import com.fennotix.framework.ui.recycler.RecyclerItemHolder;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.TransProductHolder;

import java.util.List;

class ProductPageAdapter extends RecyclerAdapter {
    final ProductPageFragment productFragment;

    ProductPageAdapter(ProductPageFragment productFragment,Context context, List dataList, RecyclerView recyclerView) {
        super(context, dataList, recyclerView);
        this.productFragment = productFragment;

    }

    @Override
    public RecyclerItemHolder createViewHolder(Context context, int index) {
        // Only index 0 rows get a ProductEditViewHolder, so only those rows report selection
        // changes to the fragment.
        if (index == 0) {
            View view = View.inflate(context, R.layout.item_product_edit_normal, null);
            return new ProductEditViewHolder(productFragment,view);
        } else {
            View view = View.inflate(context, R.layout.item_product_edit_disable, null);
            return new TransProductHolder(view);
        }
    }
}
