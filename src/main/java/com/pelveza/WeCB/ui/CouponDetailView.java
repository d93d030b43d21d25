/*
 * Dialog view that shows one coupon: title, content, validity, use limit, status, remark and
 * picture, plus a claim button. A tap on that button goes to the CouponDetailCallback set as the
 * presenter. bindCoupon fills every text first. For a UserCoupon, it then replaces the receive
 * status with getStatusString. The picture is requested from the async image loader. A bitmap
 * returned at once is shown directly, and a later load is set through CouponImageCallback.
 */
package com.pelveza.WeCB.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.base.DialogBaseView;
import com.fennotix.image.AsyncImageBufferLoader;
import com.fennotix.image.Config;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.bean.Coupon;
import com.pelveza.WeCB.bean.UserCoupon;
import com.pelveza.WeCB.contract.CouponDetailCallback;
import com.pelveza.WeCB.util.TextChecks;

public class CouponDetailView extends DialogBaseView {


    /**
     * Protected so that subclasses can reach the coupon views.
     */
    protected ImageView image;
    protected TextView nameText, detailText, countText, statusText, remarkText, validTimeText;
    Button getButton;

    @Override
    protected void onViewReady() {
        image = (ImageView) (getRootView().findViewById(R.id.img_coupon_detail));
        nameText = (TextView) (getRootView().findViewById(R.id.tv_name_coupon));
        detailText = (TextView) (getRootView().findViewById(R.id.tv_detail_coupon));
        validTimeText = (TextView) (getRootView().findViewById(R.id.tv_valid_time_counpon));
        countText = (TextView) (getRootView().findViewById(R.id.tv_number_coupon));
        statusText = (TextView) (getRootView().findViewById(R.id.coupon_detail_status));
        remarkText = (TextView) (getRootView().findViewById(R.id.tv_remark));
        getButton = findButton(R.id.btn_get_coupon_detail);

        getButton.setOnClickListener(this);
    }

    public void bindCoupon(Coupon coupon) {
        // A null coupon leaves every view as it was.
        if (coupon != null) {
            nameText.setText(coupon.getTitle());
            detailText.setText(coupon.getContent());
            validTimeText.setText(coupon.getValidTimeString());
            // String.valueOf is needed because TextView.setText(int) would treat the count as a
            // string resource id.
            countText.setText(String.valueOf(coupon.getUseLimitCount()));
            statusText.setText(coupon.getReceiveString());
            remarkText.setText(coupon.getRemarkString());
            // The status set two lines above is overwritten for user-owned coupons.
            if (coupon instanceof UserCoupon) {
                statusText.setText(coupon.getStatusString());
            }
            // With no picture path, the image view keeps whatever it showed before.
            if (!TextChecks.isEmpty(coupon.getAbsolutePicPath())) {
                Bitmap bitmap = AsyncImageBufferLoader.getInstance().display(
                        image, coupon.getAbsolutePicPath(), new CouponImageCallback(this), new Config());
                // Only a bitmap the loader returns directly is set here; a load that finishes
                // later goes through the callback.
                if (bitmap != null) {
                    image.setImageBitmap(bitmap);
                }
            }
        }
    }

    /**
     * The claim button's tap goes to this callback.
     */
    public void setCouponActionListener(CouponDetailCallback listener) {
        // The listener becomes the presenter that onClick casts to CouponDetailCallback.
        setPresenter(listener);
    }

    public void showButton() {
        getButton.setVisibility(View.VISIBLE);
    }

    public void hideButton() {
        getButton.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // The base click handling runs before the claim dispatch.
        super.onClick(v);
        switch (v.getId()) {
            // The cast requires the presenter set through setCouponActionListener to implement
            // CouponDetailCallback; any other presenter throws ClassCastException here.
            case R.id.btn_get_coupon_detail:
                ((CouponDetailCallback) getPresenter()).onGetCoupon();
                break;
        }
    }
}
