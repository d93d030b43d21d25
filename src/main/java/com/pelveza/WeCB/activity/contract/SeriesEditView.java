/*
 * Presenter contract for series editing: reset, save failure or success, the saving and saved
 * states, and a series reset.
 */
package com.pelveza.WeCB.activity.contract;

import com.fennotix.framework.mvp.impl.base.Presenter;

public interface SeriesEditView extends Presenter {

    void onReset();

    void onSaveFailed();

    void onSaveSuccess();

    void showSaved();

    void showSaving();

    void resetSeries();
}
