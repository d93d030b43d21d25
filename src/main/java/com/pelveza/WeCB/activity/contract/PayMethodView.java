/*
 * Presenter contract that receives the chosen PayInfo.PayMethod.
 */
package com.pelveza.WeCB.activity.contract;

import com.fennotix.framework.mvp.impl.base.Presenter;
import com.pelveza.WeCB.bean.PayInfo;

public interface PayMethodView extends Presenter {

    void setPayMethod(PayInfo.PayMethod payMethod);
}
