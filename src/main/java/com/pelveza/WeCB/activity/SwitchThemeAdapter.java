/*
 * Theme list adapter built on SelectableRecyclerAdapter, so that one selected position can be
 * tracked; its rows come from ThemeViewHolder.create.
 */
package com.pelveza.WeCB.activity;

import android.content.Context;

import com.fennotix.framework.ui.recycler.RecyclerItemHolder;
import com.fennotix.framework.ui.recycler.SelectableRecyclerAdapter;
import com.pelveza.WeCB.adapter.holder.ThemeViewHolder;

import java.util.List;

class SwitchThemeAdapter extends SelectableRecyclerAdapter {
    final SwitchThemeActivity activity;

    SwitchThemeAdapter(SwitchThemeActivity activity, Context context, List items) {
        super(context, items);
        this.activity = activity;
    }

    @Override
    public RecyclerItemHolder createItem(Context context, int viewType) {
        // The view type is ignored and every row is built the same way.
        return ThemeViewHolder.create(context);
    }
}
