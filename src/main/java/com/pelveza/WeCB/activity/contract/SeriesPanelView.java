/*
 * Presenter contract that SeriesEditFragment calls for its toolbar cancel and confirm taps.
 */
package com.pelveza.WeCB.activity.contract;

import com.fennotix.framework.mvp.impl.base.Presenter;

public interface SeriesPanelView extends Presenter {

    void onConfirm();

    void onCancel();

}
