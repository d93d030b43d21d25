package com.pelveza.WeCB.activity.contract;

import com.fennotix.framework.mvp.impl.base.Presenter;

/**
 * Presenter contract with a single call that opens the new-coupon list.
 */
public interface LoadingView extends Presenter {

    void openNewCoupon();
}
