/*
 * RecyclerView adapter for inventory products with a select mode that can be toggled. Each bind
 * pushes the current mode into the InventoryProductHolder2 before the base binding runs. Leaving
 * select mode clears the selected flag on the mTemp of every item.
 */
package com.pelveza.WeCB.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennotix.framework.ui.recycler.RecyclerAdapter;
import com.fennotix.framework.ui.recycler.RecyclerItemHolder;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.InventoryProductHolder2;
import com.pelveza.WeCB.bean.InventoryProduct;

import java.util.List;

public class InventoryProductAdapter extends RecyclerAdapter {

    boolean selectMode;

    @SuppressWarnings("unchecked")
    public InventoryProductAdapter(Context context, List data, RecyclerView recyclerView) {
        super(context, data, recyclerView);
    }

    @Override
    public RecyclerItemHolder createItem(Context context, int dataPos) {
        View view = View.inflate(context, R.layout.item_inventory_product, null);
        return new InventoryProductHolder2(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Routes RecyclerView binds through bindHolder, so the select-mode push happens on every
        // bind.
        bindHolder((RecyclerItemHolder) holder, position);
    }

    @Override
    public void bindHolder(RecyclerItemHolder holder, int position) {
        ((InventoryProductHolder2) holder).setSelectMode(selectMode);
        // The mode is set before the base bind fills the row with its item.
        super.bindHolder(holder, position);
    }

    public boolean toggleSelectMode() {
        // This only flips the flag and issues no notify, so the caller must refresh the list for
        // visible rows to show the new mode.
        selectMode = !selectMode;

        if (!selectMode) {
            // 清空所有选中的项目
            for (int i = 0; i < getItemCount(); i++) {
                ((InventoryProduct) getItem(i)).mTemp.setSelected(false);
            }
        }
        // Returns the new mode, so the result is true right after entering select mode.
        return selectMode;
    }

    public boolean isSelectMode() {
        return selectMode;
    }
}
