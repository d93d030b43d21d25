/*
 * Two argumentless navigation hooks, one for each activity the screen can start.
 */
package com.pelveza.WeCB.activity.callback;

import com.fennotix.framework.mvp.impl.vu.AbstractVu;

public interface ManageCallBack extends AbstractVu.CallBack {
    void startMessageActivity();

    void startContectActivity();
}
