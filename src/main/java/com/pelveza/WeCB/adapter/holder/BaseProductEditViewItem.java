/*
 * Fills a product row in a RecyclerView. bindView looks up the name, current price, old price and
 * photo views and strikes through the old price. bindData then writes the TransProduct's values
 * and requests its icon through loadNetImage. The view fields are assigned only in bindView, so
 * bindView must run before bindData.
 */
package com.pelveza.WeCB.adapter.holder;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotix.image.Config;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.abs.RecyclerViewItemImpl;
import com.pelveza.WeCB.bean.TransProduct;

public class BaseProductEditViewItem extends RecyclerViewItemImpl<TransProduct> {
    ImageView mPhoto;
    TextView tv_name, tv_price, tv_price2;

    public BaseProductEditViewItem(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(int mViewType) {
        tv_name = findTextView(R.id.tv_name_item_pro_manage);
        tv_price = findTextView(R.id.tv_price_item_pro_manage);
        mPhoto = findImageView(R.id.photo_item_pro_manage);
        tv_price2 = findTextView(R.id.tv_oldPrice_item_pro_manage);
        tv_price2.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void bindData(int position, TransProduct mItem, int mViewType) {
        tv_name.setText(mItem.getName());
        tv_price.setText("￥" + mItem.getCurrPrice());
        tv_price2.setText("￥" + mItem.getOldPrice());
        String url = mItem.getIcon();
        // Appending the position makes the tag differ between rows that share an icon URL, e.g.
        // "a.png" at position 3 gives "a.png3".
        String tag = url + position;
        loadNetImage(mPhoto, url, tag, new Config(true));
    }
}
