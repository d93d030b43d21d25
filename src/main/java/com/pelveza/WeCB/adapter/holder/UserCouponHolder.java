/*
 * Adds expiry styling to CouponHolder's binding: expired coupons show the invalid image and
 * display_color price text, and others hide the image and use the theme color. super.bindCoupon
 * runs CouponHolder's version, so routing bindCoupon to bindUserCoupon does not loop.
 */
package com.pelveza.WeCB.adapter.holder;

import android.view.View;

import com.fennotix.ui.util.ViewUtils;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.bean.Coupon;
import com.pelveza.WeCB.bean.UserCoupon;

public class UserCouponHolder extends CouponHolder {

    public UserCouponHolder(View convertView) {
        super(convertView);
    }

    @Override
    public void onBindItem(int position, Object data, int flags) {
        bindUserCoupon(position, (UserCoupon)data, flags);
    }

    @Override
    public void bindCoupon(int position, Coupon coupon, int flags) {
        bindUserCoupon(position, (UserCoupon) coupon, flags);
    }

    public void bindUserCoupon(int position, UserCoupon userCoupon, int flags) {
        super.bindCoupon(position, userCoupon, flags);
        // Both branches set the visibility and the color, so a view bound again after showing an
        // expired coupon returns to the normal look.
        if (userCoupon.isOutOfTime()) {
            invalidImage.setVisibility(View.VISIBLE);
            priceText.setTextColor(getContext().getResources().getColor(
                    R.color.display_color));
        } else {
            invalidImage.setVisibility(View.GONE);
            priceText.setTextColor(ViewUtils.getThemeColor(getContext()));
        }

    }
}
