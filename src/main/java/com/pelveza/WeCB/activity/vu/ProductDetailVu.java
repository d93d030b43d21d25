/*
 * Shows one product's details: name, current price, struck-through old price, description, remark
 * and a photo loaded asynchronously from a URL. onViewCreate has to run first, because it binds
 * every view field that setView and loadPhoto write to. A tap on the distribution text is passed
 * to the ProductDetailCallBack as distribution().
 */
package com.pelveza.WeCB.activity.vu;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.vu.BaseVuImpl;
import com.fennotix.framework.util.StringUtil;
import com.fennotix.image.AsyncImageBufferLoader;
import com.fennotix.image.Config;
import com.fennotix.image.ImageCallBack2;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.callback.ProductDetailCallBack;

public class ProductDetailVu extends BaseVuImpl<ProductDetailCallBack> {

    TextView tv_remark;
    ImageView photo;
    TextView tv_name;
    TextView tv_price;
    TextView tv_oldPrice;
    TextView tv_desc;
    TextView tv_distribution;

    @Override
    protected void onViewCreate() {
        super.onViewCreate();
        tv_remark = findTextView(R.id.tv_remark_pro_detail);
        photo = findImageView(R.id.photo_product_detail);
        tv_name = findTextView(R.id.tv_name_product_detail);
        tv_price = findTextView(R.id.tv_price_product_detail);
        tv_oldPrice = findTextView(R.id.tv_oldPrice_pro_detail);
        tv_distribution = findTextView(R.id.tv_fenxiao_pro_detail);
        tv_oldPrice.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);//加中划线

        tv_desc = findTextView(R.id.tv_desc_pro_detail);

        // This is the only click listener this class registers, so the distribution id is the one
        // case onClick handles.
        tv_distribution.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_fenxiao_pro_detail:
                getCallBack().distribution();
                break;
        }

    }

    public void loadPhoto(String url) {
        // An empty URL skips loading, so the photo keeps whatever it showed before.
        if (!StringUtil.isEmpty(url)) {
            AsyncImageBufferLoader.getInstance().loadDrawable(photo, url, new ImageCallBack2() {
                @Override
                public void onImageLoaded(ImageView imageView, Bitmap bitmap, Config config) {
                    // A null bitmap means nothing was loaded, and the current image stays instead
                    // of being cleared.
                    if (null != bitmap) {
                        photo.setImageBitmap(bitmap);
                    }
                }

            }, new Config(true));
        }
    }
    public void setView(String name,String price,String oldprice,String desc,String remark){
        tv_name.setText(name);
        // Both prices get a ￥ prefix, so a price of "12.5" displays as ￥12.5. The values are
        // otherwise shown exactly as given.
        tv_price.setText("￥" + price);
        tv_oldPrice.setText("￥"+oldprice);
        tv_desc.setText(desc);
        tv_remark.setText(remark);
    }
}
