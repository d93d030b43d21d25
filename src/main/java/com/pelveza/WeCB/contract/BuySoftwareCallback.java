/*
 * Callback the purchase view calls when its buy button is tapped.
 */
package com.pelveza.WeCB.contract;

import com.fennotix.framework.mvp.impl.base.Presenter;

public interface BuySoftwareCallback extends Presenter {

    void onBuy();
}
