/*
 * Shows one product row with its name, a struck-through original price, the activity price and a
 * red checkbox icon, and tracks one selected position through the SelectionListener callback.
 * onBindPosition fills the view fields that bindProduct writes to, so it must run before
 * bindProduct.
 */
package com.pelveza.WeCB.adapter.holder;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotix.framework.ui.recycler.SelectionListener;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.base.ImageLoadingHolder;
import com.pelveza.WeCB.bean.CommonProduct;

public class CommonProductViewHolder extends ImageLoadingHolder implements SelectionListener {

    ImageView iconView;
    TextView nameView;
    TextView originPriceView;
    TextView priceView;

    /**
     * Starts at 0, so the first row shows as checked until onSelectionChanged reports another
     * position. A new selection appears only when a row is bound again, because nothing here
     * redraws the icon.
     */
    int selectedPosition;

    public CommonProductViewHolder(View itemView) {
        super(itemView);
    }

    public static CommonProductViewHolder create(Context context) {
        return new CommonProductViewHolder(View.inflate(context,
                R.layout.item_common_product, null));
    }

    public void bindProduct(int position, CommonProduct product, int type) {
        nameView.setText(product.getName());
        originPriceView.setText("￥" + product.getPriceString());
        originPriceView.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        priceView.setText("￥" + product.getActivityPriceValue());
        // For example, with selectedPosition 2, row 2 gets the checked drawable and every other
        // row gets the normal one.
        iconView.setImageResource(selectedPosition == position ? R.drawable.icon_checkbox_red_checked : R.drawable.icon_checkbox_red_normal);
    }

    @Override
    public void onSelectionChanged(int position) {
        selectedPosition = position;
    }

    @Override
    public void onBindItem(int position, Object data, int type) {
        bindProduct(position, (CommonProduct) data, type);
    }

    @Override
    public void onBindPosition(int position) {
        iconView = findImageView(R.id.icon_item_software);
        nameView = findTextView(R.id.tv_name_item_software);
        originPriceView = findTextView(R.id.tv_origin_price_item_software);
        priceView = findTextView(R.id.tv_price_item_software);
    }

}
