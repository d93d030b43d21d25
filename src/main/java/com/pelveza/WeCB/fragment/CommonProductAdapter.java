/*
 * Selectable recycler adapter over the purchase fragment's product list. Every row is built with
 * CommonProductViewHolder, and the adapter keeps a reference to the owning fragment alongside the
 * list it was given.
 */
package com.pelveza.WeCB.fragment;

import android.content.Context;

import com.fennotix.framework.ui.recycler.RecyclerItemHolder;
import com.fennotix.framework.ui.recycler.SelectableRecyclerAdapter;
import com.pelveza.WeCB.adapter.holder.CommonProductViewHolder;

import java.util.List;

@SuppressWarnings("unchecked")
class CommonProductAdapter extends SelectableRecyclerAdapter {
    final CommonProductFragment fragment;
    CommonProductAdapter(CommonProductFragment commonProductFragment, Context context, List data) {
        super(context, data);
        this.fragment = commonProductFragment;
    }

    @Override
    public RecyclerItemHolder createViewHolder(Context context, int viewType) {
        // viewType is ignored, so every row uses the same holder layout.
        return CommonProductViewHolder.create(context);
    }

}
