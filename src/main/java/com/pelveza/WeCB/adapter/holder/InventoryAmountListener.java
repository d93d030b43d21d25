package com.pelveza.WeCB.adapter.holder;

import android.widget.EditText;

import com.fennotix.framework.util.StringHelper;
import com.pelveza.WeCB.bean.InventoryProduct;
import com.pelveza.WeCB.view.EditTextConfirmListener;

/**
 * 庫存數量變更監聽器
 */
class InventoryAmountListener implements EditTextConfirmListener {

    final InventoryProductHolder holder;

    final InventoryProduct product;

    final int position;

    /**
     * 構造函數
     * @param holder 庫存產品持有者
     * @param product 庫存產品對象
     * @param position 索引位置
     */
    InventoryAmountListener(InventoryProductHolder holder, InventoryProduct product,
                            int position) {
        this.holder = holder;
        this.product = product;
        this.position = position;
    }

    @Override
    public void onEditTextConfirm(EditText editText, String text) {
        // Empty input leaves the count unchanged. Digits beyond int range, such as "99999999999",
        // make Integer.valueOf throw NumberFormatException, which also leaves it unchanged.
        if (!StringHelper.isEmpty(text)) {
            try {
                product.mTemp.setResult(Integer.valueOf(text));
            } catch (NumberFormatException e) {
                return;
            }
            holder.getRecyclerView().getAdapter().notifyItemChanged(position);
        }
    }
}
