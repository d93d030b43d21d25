/*
 * Row holder for series products. On each bind it reports the product's selection state to the
 * fragment's productSelectedListener: selected products go to onSelected and unselected ones to
 * onRemove, both tagged with the fragment's position.
 */
package com.pelveza.WeCB.fragment;

import android.view.View;

import com.pelveza.WeCB.bean.TransProduct;

class SeriesProductHolder extends com.pelveza.WeCB.adapter.holder.SeriesProViewHolder {
    final SeriesProFragment fragment;

    public SeriesProductHolder(SeriesProFragment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;
    }

    @Override
    protected void onBindProduct(int position, TransProduct product) {
        // Without a listener, binding reports nothing.
        if (fragment.productSelectedListener != null) {
            boolean selectable = product.getTemp().isSelected();

            if (selectable) {
                fragment.productSelectedListener.onSelected(fragment.fragmentPosition, product);
            } else {
                fragment.productSelectedListener.onRemove(fragment.fragmentPosition, product);
            }
        }
    }
}
