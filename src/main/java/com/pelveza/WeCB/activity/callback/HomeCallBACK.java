/*
 * Reports which entrance was clicked, identified only by its int id.
 */
package com.pelveza.WeCB.activity.callback;

import com.fennotix.framework.mvp.impl.vu.AbstractVu;

/**
 * 主界面回调
 */
public interface HomeCallBACK extends AbstractVu.CallBack {
    void onEntranceClick(int id);
}
