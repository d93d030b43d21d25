/*
 * Adds no methods beyond AbstractVu.CallBack; ConsultationVu uses it as its type parameter.
 */
package com.pelveza.WeCB.activity.callback;

import com.fennotix.framework.mvp.impl.vu.AbstractVu;

public interface ConsultationCallBack extends AbstractVu.CallBack {
}
