/*
 * Presenter contract to submit a payment and to be told that it is done.
 */
package com.pelveza.WeCB.activity.contract;

import com.fennotix.framework.mvp.impl.base.Presenter;

public interface PaymentView extends Presenter {

    void submitPayment();

    void onPaymentDone();
}
