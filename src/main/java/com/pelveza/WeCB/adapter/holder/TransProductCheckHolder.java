/*
 * Adds a selection checkbox to the product row that ProManageViewHolder binds. bindProduct shows
 * the selected flag and stores the product and position as checkbox tags, which this holder's one
 * CheckClickListener reads on each click.
 */
package com.pelveza.WeCB.adapter.holder;

import android.view.View;
import android.widget.CheckBox;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.bean.TransProduct;

public class TransProductCheckHolder extends ProManageViewHolder {

    CheckBox checkBox;

    View.OnClickListener checkListener = new CheckClickListener(this);

    public TransProductCheckHolder(View convertView) {
        super(convertView);
    }

    @Override
    public void onBindPosition(int position) {
        // The parent's lookups run first so the base row is ready before the checkbox is wired.
        super.onBindPosition(position);
        checkBox = (CheckBox) itemView.findViewById(R.id.cb_item_pro_manage);
        checkBox.setOnClickListener(checkListener);
    }

    @Override
    public void onBindItem(int position, Object data, int flags) {
        bindProduct(position, (TransProduct)data, flags);
    }

    @Override
    public void bindProduct(int position, TransProduct product, int flags) {
        super.bindProduct(position, product, flags);
        checkBox.setChecked(product.getTemp().isSelected());
        checkBox.setTag(product);
        checkBox.setTag(R.id.position, position);
    }

    /**
     * Called by CheckClickListener after the flag flips and the row is rebound; the body here does
     * nothing.
     */
    protected void onItemChecked(int position, TransProduct product) {

    }
}
