/*
 * Presenter contract for a cart action: set a count and a status, then confirm or cancel.
 */
package com.pelveza.WeCB.activity.contract;

import com.fennotix.framework.mvp.impl.base.Presenter;

public interface CartActionView extends Presenter {

    void setCount(int count);

    void setStatus(int status);

    void confirm();

    void cancel();
}
