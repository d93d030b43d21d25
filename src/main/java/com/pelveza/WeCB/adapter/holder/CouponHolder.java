/*
 * Binds a Coupon to a coupon row: the title, valid time, amount and limit text, plus an icon
 * loaded from the coupon's absolute picture path. onBindPosition finds the views and bindCoupon
 * fills them, so onBindPosition must run first. invalidImage is looked up here but is changed only
 * by UserCouponHolder, which also overrides bindCoupon.
 */
package com.pelveza.WeCB.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotix.image.Config;
import com.fennotix.ui.util.ViewUtils;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.base.ImageLoadingHolder;
import com.pelveza.WeCB.bean.Coupon;
import com.pelveza.WeCB.util.StringUtils;

public class CouponHolder extends ImageLoadingHolder {

    TextView nameText;

    TextView validTimeText;

    ImageView couponImage;

    ImageView invalidImage;

    TextView limitText;

    TextView priceText;

    final int padding;

    final int grayColor;

    public CouponHolder(View convertView) {
        super(convertView);
        // padding is given the theme color from ViewUtils.getThemeColor, and both final fields are
        // read once, when the holder is built.
        padding = ViewUtils.getThemeColor(getContext());
        grayColor = getContext().getResources().getColor(R.color.gray);
    }

    @Override
    public void onBindPosition(int position) {
        nameText = (TextView) itemView.findViewById(R.id.coupon_name);
        validTimeText = (TextView) itemView.findViewById(R.id.coupon_time);
        couponImage = (ImageView) itemView.findViewById(R.id.icon_item_new_coupon);
        invalidImage = findImageView(R.id.img_invalid_item_coupon);
        limitText = findTextView(R.id.tv_limit_item_cou);
        priceText = findTextView(R.id.tv_price_item_coupon);
    }

    @Override
    public void onBindItem(int position, Object data, int flags) {
        // The data must be a Coupon. The call goes through bindCoupon, so a subclass override of
        // bindCoupon takes effect here.
        bindCoupon(position, (Coupon)data, flags);
    }

    public void bindCoupon(int position, Coupon coupon, int flags) {
        nameText.setText(coupon.getTitle());
        validTimeText.setText(coupon.getValidTimeString());
        priceText.setText(coupon.getAmountString());
        limitText.setText(coupon.getLimitString());
        String imagePath = coupon.getAbsolutePicPath();
        // With an empty path no load starts, so the image view shows the placeholder instead.
        if (!StringUtils.isEmpty(imagePath)) {
            // The key joins path and position: path /c/a.png at position 2 gives /c/a.png2, so the
            // same picture at two positions gets two keys.
            String imageKey=imagePath + position;
            Config config = new Config();
                config.setKey(imageKey);
            loadBufferedImage(couponImage, imagePath, imageKey, config);
        } else {
            setImage(couponImage);
        }
    }
}
