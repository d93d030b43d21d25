/*
 * Presenter contract that SeriesNameFragment calls with the trimmed, non-empty series name to
 * save.
 */
package com.pelveza.WeCB.activity.contract;

import com.fennotix.framework.mvp.impl.base.Presenter;

public interface SeriesUpdateView extends Presenter {

    void updateSeries(String name);
}
