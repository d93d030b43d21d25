/*
 * A RecyclerViewVuImpl bound to ConsultationCallBack that adds no behavior of its own.
 */
package com.pelveza.WeCB.activity.vu;

import com.fennotix.framework.mvp.impl.vu.RecyclerViewVuImpl;
import com.pelveza.WeCB.activity.callback.ConsultationCallBack;

public class ConsultationVu extends RecyclerViewVuImpl<ConsultationCallBack> {
}
