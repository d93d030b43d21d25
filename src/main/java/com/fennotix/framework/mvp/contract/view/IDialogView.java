package com.fennotix.framework.mvp.contract.view;

import android.view.View;

/**
 * A view layer with a loading dialog, toasts and one click listener.
 */
public interface IDialogView extends IBaseView, View.OnClickListener {

    void showLoading();

    void hideLoading();

    void dismissLoadingDelayed(long millis);

    void showToast(String text);

    void showToast(int resId);

    void logError(String tag, String msg);

    /**
     * Disables v for a moment, so that a double tap acts once.
     */
    void disableBriefly(View v);

    void setClickListener(View.OnClickListener clickListener);
}
