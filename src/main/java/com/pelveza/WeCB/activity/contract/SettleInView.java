/*
 * Presenter contract that SettleInFragment calls to request a check code and to submit the checked
 * sign-up fields, in the order phone, password, shop name, name and code.
 */
package com.pelveza.WeCB.activity.contract;

import com.fennotix.framework.mvp.impl.base.Presenter;

public interface SettleInView extends Presenter {

   void submitSettleIn(String phone, String pwd, String shopName, String name, String checkCode);

    void sendCode(String phone);
}
