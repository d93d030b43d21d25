/*
 * Callbacks for the series screen's add, cancel and confirm actions.
 */
package com.pelveza.WeCB.fragment.callBack;

import com.fennotix.framework.mvp.impl.vu.AbstractVu;

public interface SeriesCallBack extends AbstractVu.CallBack {
    void addSeries(String content);

    void cancelDelete();

    void sort();
}
