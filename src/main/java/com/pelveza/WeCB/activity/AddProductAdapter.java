/*
 * Supplies the rows of the add-product list. The base RecyclerAdapter takes the context, data list
 * and RecyclerView, and this subclass only builds each row: it inflates item_add_product and wraps
 * it in an AddUserProductViewHolder that is tied to the owning activity.
 */
package com.pelveza.WeCB.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennotix.framework.ui.recycler.RecyclerAdapter;
import com.fennotix.framework.ui.recycler.RecyclerItemHolder;
import com.pelveza.WeCB.R;

import java.util.List;

class AddProductAdapter extends RecyclerAdapter {
    final AddUserProductActivity activity;

    AddProductAdapter(AddUserProductActivity createAdapter, Context context, List list, RecyclerView recyclerView) {
        super(context, list, recyclerView);
        activity = createAdapter;
    }

    @Override
    public RecyclerItemHolder createItem(Context context, int type) {
        View content = View.inflate(context, R.layout.item_add_product, null);
        return new AddUserProductViewHolder(this.activity, content);
    }
}
