/*
 * Row holder for OrderProduct items in the item_all_product layout, which getLayoutResId supplies.
 * initView looks up the name, price and count TextViews, and bindItem casts each item and writes
 * its fields into them. The view fields stay null until initView has run, so binding must come
 * after it.
 */
package com.pelveza.WeCB.subactivity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.base.BaseImageHolder;
import com.pelveza.WeCB.bean.OrderProduct;

class ProductItemHolder extends BaseImageHolder {
    protected TextView nameView;
    protected TextView priceView;
    protected TextView countView;
    final MemberAllProductActivity activity;
    
    public ProductItemHolder(MemberAllProductActivity memberAllProductActivity, Context context) {
        super(context);
        activity = memberAllProductActivity;
    }

    public void bindProduct(int position, OrderProduct data, int itemViewType) {
        nameView.setText(data.getProductName());
        // Values are joined as strings: price 12.5 shows "¥12.5", number 3 shows "×3", and a null
        // value shows as "null" after the sign.
        priceView.setText("¥"+data.getProductPrice());
        countView.setText("×"+data.getNumber());
    }

    @Override
    public void bindItem(int position, Object itemData, int itemViewType) {
        // An item of any other type throws ClassCastException here.
        bindProduct(position, (OrderProduct)itemData, itemViewType);
    }

    @Override
    public void initView(View container, int itemViewType) {
        nameView = (TextView) container.findViewById(R.id.product_name);
        priceView = (TextView) container.findViewById(R.id.product_price);
        countView = (TextView) container.findViewById(R.id.product_count);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_all_product;
    }
}
