/*
 * Binds a product row built from item_product_edit_normal, showing its name, current and old
 * price, sold count and icon. initView also sets fixed state once per view: it strikes through the
 * old price, hides the checkbox and shows the label and sold count. bindProduct then writes only
 * the values that change per item.
 */
package com.pelveza.WeCB.adapter.holder;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotix.image.Config;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.base.BaseImageHolder;
import com.pelveza.WeCB.bean.TransProduct;

public class TransProductViewHolder extends BaseImageHolder {

    TextView nameView, priceView, oldPriceView, sellNumView, labelView;
    ImageView iconView;
    CheckBox checkBox;


    public TransProductViewHolder(Context context) {
        super(context);
    }

    public void bindProduct(int position, TransProduct data, int type) {
        nameView.setText(data.getName());
        // Each price is joined to the ￥ sign exactly as string concatenation renders the getter's
        // value, with no number formatting.
        priceView.setText("￥" + data.getCurrPrice());
        oldPriceView.setText("￥" + data.getOldPrice());
        sellNumView.setText(String.valueOf(data.getSellNum()));

        String icon = data.getIcon();
        // The icon URL plus the position forms the key. Unlike ContactLvViewHolder, this does not
        // set the view's tag, and it makes a new Config for each bind.
        String key = icon + position;
        Config config = new Config(true);

        loadImage(iconView, icon, key, config);
    }

    @Override
    public void bindItem(int position, Object data, int type) {
        bindProduct(position, (TransProduct) data, type);
    }

    @Override
    public void initView(View convertView, int position) {
        nameView = findTextView(R.id.tv_name_item_pro_manage);
        priceView = findTextView(R.id.tv_price_item_pro_manage);
        iconView = findImageView(R.id.photo_item_pro_manage);

        oldPriceView = findTextView(R.id.tv_oldPrice_item_pro_manage);
        sellNumView = findTextView(R.id.tv_sellNumber_item_product);
        labelView = findTextView(R.id.label_item_product_edit);

        // Set once here rather than on every bind, since these flags never change for this view.
        oldPriceView.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

        checkBox = (CheckBox) convertView.findViewById(R.id.cb_item_pro_manage);
        this.checkBox.setVisibility(View.GONE);
        labelView.setVisibility(View.VISIBLE);
        sellNumView.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_product_edit_normal;
    }
}
