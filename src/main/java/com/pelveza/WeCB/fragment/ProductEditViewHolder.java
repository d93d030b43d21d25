/*
 * Reports check changes on an editable product row to the owning ProductPageFragment's
 * mProductListener, tagged with that fragment's mFragmentPosition. The product's temp selected
 * flag decides whether the change is sent as onSelected or onRemove.
 */
package com.pelveza.WeCB.fragment;

import android.view.View;

import com.pelveza.WeCB.adapter.holder.TransProductCheckHolder;
import com.pelveza.WeCB.bean.TransProduct;

class ProductEditViewHolder extends TransProductCheckHolder {
    final ProductPageFragment productFragment;
    public ProductEditViewHolder(ProductPageFragment productFragment, View itemView) {
        super(itemView);
        this.productFragment = productFragment;
    }

    @Override
    protected void onItemChecked(int position, TransProduct transProduct) {
        // When no listener is set, check changes are not reported anywhere.
        if (productFragment.mProductListener != null) {
            if (transProduct.getTemp().isSelected()) {
                productFragment.mProductListener.onSelected(productFragment.mFragmentPosition,transProduct);
            } else {
                productFragment.mProductListener.onRemove(productFragment.mFragmentPosition,transProduct);
            }
        }
    }


}
