/*
 * Binds a TransProduct through ProManageViewHolder with no extra views; onBindItem's cast makes
 * any other item type throw ClassCastException.
 */
package com.pelveza.WeCB.adapter.holder;

import android.view.View;

import com.pelveza.WeCB.bean.TransProduct;

public class TransProductHolder extends ProManageViewHolder {

    public TransProductHolder(View convertView) {
        super(convertView);
    }

    @Override
    public void onBindPosition(int position) {
        super.onBindPosition(position);
    }

    @Override
    public void onBindItem(int position, Object data, int flags) {
        bindProduct(position, (TransProduct)data, flags);
    }

    @Override
    public void bindProduct(int position, TransProduct product, int flags) {
        super.bindProduct(position, product, flags);
    }

}
