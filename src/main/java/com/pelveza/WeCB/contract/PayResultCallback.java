/*
 * Callback the pay result view calls for its account and share buttons.
 */
package com.pelveza.WeCB.contract;

import com.fennotix.framework.mvp.impl.base.Presenter;

public interface PayResultCallback extends Presenter {

    void onAccountPay();

    void onShare();
}
