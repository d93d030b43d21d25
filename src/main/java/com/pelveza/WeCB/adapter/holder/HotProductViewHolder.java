/*
 * Fills a product ListView row using the product edit layout: name, current price, struck-through
 * old price, number sold and icon. bindView hides the layout's checkbox and shows the label and
 * sales count, so the edit layout displays as a plain list row. bindData writes the TransProduct
 * values and starts the icon load.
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
import com.pelveza.WeCB.adapter.holder.abs.ListViewItemImpl;
import com.pelveza.WeCB.bean.TransProduct;

public class HotProductViewHolder extends ListViewItemImpl<TransProduct> {
    ImageView mPhoto;
    TextView tv_name, tv_price, tv_price2,tv_sellNumber,label1;

    CheckBox mCheckBox;

    @Override
    public int getLayoutId() {
        return R.layout.item_product_edit_normal;
    }

    public HotProductViewHolder(Context mContext) {
        super(mContext);
    }

    @Override
    public void bindView(View convertView, int mViewType) {
        tv_name = findTextView(R.id.tv_name_item_pro_manage);
        tv_price = findTextView(R.id.tv_price_item_pro_manage);
        mPhoto = findImageView(R.id.photo_item_pro_manage);
        tv_price2 = findTextView(R.id.tv_oldPrice_item_pro_manage);
        tv_sellNumber = findTextView(R.id.tv_sellNumber_item_product);
        label1 = findTextView(R.id.label_item_product_edit);
        tv_price2.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mCheckBox = (CheckBox) convertView.findViewById(R.id.cb_item_pro_manage);
        mCheckBox.setVisibility(View.GONE);
        label1.setVisibility(View.VISIBLE);
        tv_sellNumber.setVisibility(View.VISIBLE);
    }

    @Override
    public void bindData(int position, TransProduct mItem, int mViewType) {
        tv_name.setText(mItem.getName());
        tv_price.setText("￥" + mItem.getCurrPrice());
        tv_price2.setText("￥" + mItem.getOldPrice());
        // String.valueOf is needed because setText with an int would treat the number as a
        // resource id.
        tv_sellNumber.setText(String.valueOf(mItem.getSellNum()));
        String url = mItem.getIcon();
        // URL plus position, e.g. "p.png" at 2 gives "p.png2", keeps tags apart for rows sharing
        // an icon.
        String tag = url + position;
        loadNetImage(mPhoto, url, tag, new Config(true));
    }

}
