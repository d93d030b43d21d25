/*
 * Presenter contract with four order callbacks: reject, accept, finish and ship.
 */
package com.pelveza.WeCB.activity.contract;

import com.fennotix.framework.mvp.impl.base.Presenter;

public interface OrderActionView extends Presenter {

    void onReject();

    void onAccept();

    void onFinish();

    void onShip();
}
