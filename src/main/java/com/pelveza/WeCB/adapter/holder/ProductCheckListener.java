package com.pelveza.WeCB.adapter.holder;

import android.view.View;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.bean.InventoryProduct;

/**
 * Toggles a product's selection when its checkbox is clicked and tells the adapter which position
 * changed.
 */
class ProductCheckListener implements View.OnClickListener {
    final InventoryProductHolder2 holder;

    ProductCheckListener(InventoryProductHolder2 inventoryProductHolder) {
        holder = inventoryProductHolder;
    }

    @Override
    public void onClick(View v) {
        InventoryProduct product = (InventoryProduct) v.getTag();
        // The model is flipped before the adapter is notified, so the redrawn row shows the new
        // state.
        product.mTemp.setSelected(!product.mTemp.isSelected());
        int position = (int) v.getTag(R.id.position);
        holder.getRecyclerView().getAdapter().notifyItemChanged(position);
    }
}
