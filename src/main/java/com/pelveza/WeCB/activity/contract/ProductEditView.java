/*
 * Presenter contract for product editing: a loading indicator, reset, save failure or success, and
 * the saving and saved states.
 */
package com.pelveza.WeCB.activity.contract;

import com.fennotix.framework.mvp.impl.base.Presenter;

public interface ProductEditView extends Presenter {
    void showLoading();

    void hideLoading();

    void onReset();

    void onSaveFailed();

    void onSaveSuccess();

    void showSaved();

    void showSaving();
}
