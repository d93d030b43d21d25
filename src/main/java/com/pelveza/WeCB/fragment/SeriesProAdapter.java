/*
 * Selectable recycler adapter over TransProduct items for SeriesProFragment. Each row is inflated
 * from item_series_product and bound by a SeriesProductHolder that carries the fragment, so
 * binding can report selection changes.
 */
package com.pelveza.WeCB.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennotix.framework.ui.recycler.RecyclerItemHolder;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.SelectableAdapter;
import com.pelveza.WeCB.bean.TransProduct;

import java.util.List;

class SeriesProAdapter extends SelectableAdapter<TransProduct> {
    final SeriesProFragment fragment;

    SeriesProAdapter(SeriesProFragment fragment, Context context, List<TransProduct> items, RecyclerView recyclerView) {
        super(context, items, recyclerView);
        this.fragment = fragment;
    }


    @Override
    public RecyclerItemHolder<TransProduct> createItem(Context context, int viewType) {
        // The row is inflated with a null parent, so it takes no layout params from the list here.
        return new SeriesProductHolder(fragment, View.inflate(context, R.layout.item_series_product, null));
    }
}
