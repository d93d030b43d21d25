/*
 * Callback the coupon detail view calls when its claim button is tapped.
 */
package com.pelveza.WeCB.contract;

import com.fennotix.framework.mvp.impl.base.Presenter;

public interface CouponDetailCallback extends Presenter {

    void onGetCoupon();
}
