/*
 * Stores the text confirmed in the remark dialog as the product's temporary remark, with any text
 * accepted, an empty one included. It then has the RecyclerView adapter rebind the row at the
 * position captured when the dialog opened.
 */
package com.pelveza.WeCB.adapter.holder;

import android.widget.EditText;

import com.pelveza.WeCB.bean.InventoryProduct;
import com.pelveza.WeCB.view.EditTextConfirmListener;

/**
 * 庫存備註變更監聽器
 */
class RemarkListener implements EditTextConfirmListener {

    final InventoryProductHolder holder;

    final InventoryProduct product;

    final int position;

    /** 构造函数
     * @param holder 庫存產品持有者
     * @param product 庫存產品對象
     * @param position 索引位置*/
    RemarkListener(InventoryProductHolder holder, InventoryProduct product, int position) {
        this.holder = holder;
        this.product = product;
        this.position = position;
    }

    @Override
    public void onEditTextConfirm(EditText editText, String text) {
        product.mTemp.setRemark(text);
        holder.getRecyclerView().getAdapter().notifyItemChanged(position);
    }
}
