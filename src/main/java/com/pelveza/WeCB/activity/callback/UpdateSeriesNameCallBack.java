/*
 * Passes the new series name, as entered, to the implementer.
 */
package com.pelveza.WeCB.activity.callback;

import com.fennotix.framework.mvp.impl.vu.AbstractVu;

public interface UpdateSeriesNameCallBack extends AbstractVu.CallBack {
    void updateName(String name);
}
