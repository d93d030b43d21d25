/*
 * Shows one product in a dialog-style view. onViewReady binds the texts and the image, strikes
 * through the old price and makes the distribute text clickable. Callers then fill the fields with
 * setProductInfo and start the picture with loadImage; both use fields that are null until
 * onViewReady has run. A tap on the distribute text goes to the presenter's onDistribute.
 */
package com.pelveza.WeCB.activity.ui;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.base.DialogBaseView;
import com.fennotix.framework.util.StringHelper;
import com.fennotix.image.AsyncImageBufferLoader;
import com.fennotix.image.Config;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.contract.ProductDetailView;

public class ProductDetailFragment extends DialogBaseView {

    TextView nameText;
    TextView priceText;
    TextView oldPriceText;
    ImageView productImage;
    TextView distributeText;
    TextView descText;
    TextView remarkText;

    public void setProductInfo(String name, String price, String oldPrice, String desc, String remark) {
        nameText.setText(name);
        // Both prices get a leading ￥. For example, a price of "12.50" and an old price of "15"
        // show as ￥12.50 and a struck-through ￥15.
        priceText.setText("￥" + price);
        oldPriceText.setText("￥" + oldPrice);
        descText.setText(desc);
        remarkText.setText(remark);
    }

    public void loadImage(String imgUrl) {
        // When StringHelper reports the URL empty, nothing is loaded and the image keeps what it
        // showed.
        if (!StringHelper.isEmpty(imgUrl)) {
            // The loaded bitmap is put into productImage by ProductImageLoadCallback, which holds
            // this fragment.
            AsyncImageBufferLoader.getInstance().display(productImage, imgUrl, new ProductImageLoadCallback(this), new Config(true));
        }
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        remarkText = findTextView(R.id.tv_remark_pro_detail);
        productImage = findImageView(R.id.photo_product_detail);
        nameText = findTextView(R.id.tv_name_product_detail);
        priceText = findTextView(R.id.tv_price_product_detail);
        oldPriceText = findTextView(R.id.tv_oldPrice_pro_detail);
        distributeText = findTextView(R.id.tv_fenxiao_pro_detail);
        // setPaintFlags replaces all of the text's paint flags, so anti-aliasing is passed again
        // along with strike-through.
        oldPriceText.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        descText = findTextView(R.id.tv_desc_pro_detail);
        distributeText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_fenxiao_pro_detail:
                ((ProductDetailView) getPresenter()).onDistribute();
                break;
            default:
                break;
        }
    }
}
