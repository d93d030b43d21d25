/*
 * A product edit row that adds nothing to BaseProductEditViewItem. Both overrides only call super,
 * so it binds and fills its views exactly as the base class does.
 */
package com.pelveza.WeCB.adapter.holder;

import android.view.View;

import com.pelveza.WeCB.bean.TransProduct;

public class ProductEditDisableViewHolder extends BaseProductEditViewItem {

    public ProductEditDisableViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(int mViewType) {
        super.bindView(mViewType);
    }

    @Override
    public void bindData(int position, TransProduct mItem, int mViewType) {
        super.bindData(position, mItem, mViewType);
    }

}
