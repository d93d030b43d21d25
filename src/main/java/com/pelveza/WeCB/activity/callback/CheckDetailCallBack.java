/*
 * Receives check detail screen events from CheckDetailVu: a tab index, or a non-empty appeal
 * reason.
 */
package com.pelveza.WeCB.activity.callback;

import com.fennotix.framework.mvp.impl.vu.AbstractVu;

public interface CheckDetailCallBack extends AbstractVu.CallBack {
    void switchTab(int index);

    void appeal(String reason);
}
