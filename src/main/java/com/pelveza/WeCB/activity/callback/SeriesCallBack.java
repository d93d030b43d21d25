/*
 * Passes the name for a new series to the implementer as a string.
 */
package com.pelveza.WeCB.activity.callback;

import com.fennotix.framework.mvp.impl.vu.AbstractVu;

public interface SeriesCallBack extends AbstractVu.CallBack {
    void addSeries(String name);
}
