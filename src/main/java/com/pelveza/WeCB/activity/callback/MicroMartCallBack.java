/*
 * Argumentless click hooks for the MicroMart screen; no data is passed, so implementers read any
 * state they need themselves.
 */
package com.pelveza.WeCB.activity.callback;

import com.fennotix.framework.mvp.impl.vu.AbstractVu;

public interface MicroMartCallBack extends AbstractVu.CallBack {
    void moreProduct();

    void MoreTeam();

    void edit();

    void setting();

    void openPreview();

    void bindWeixin();

    void distribution();
}
