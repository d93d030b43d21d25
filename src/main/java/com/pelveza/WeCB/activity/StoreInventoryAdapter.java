/*
 * Creates the store inventory rows by inflating item_inventory_form into an InventoryFormHolder
 * for every view type; the item list is handed to RecyclerAdapter.
 */
package com.pelveza.WeCB.activity;

import android.content.Context;
import android.view.View;

import com.fennotix.framework.ui.recycler.RecyclerAdapter;
import com.fennotix.framework.ui.recycler.RecyclerItemHolder;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.InventoryFormHolder;

import java.util.List;

class StoreInventoryAdapter extends RecyclerAdapter {
    final StoreInventoryActivity activity;

    StoreInventoryAdapter(StoreInventoryActivity activity, Context context, List items) {
        super(context, items);
        this.activity = activity;
    }

    @Override
    public RecyclerItemHolder createItem(Context context, int viewType) {
        // The activity is used as the inflation context rather than the context parameter, so the
        // activity's theme applies.
        View view = View.inflate(activity, R.layout.item_inventory_form, null);
        return new InventoryFormHolder(view);

    }
}
