package com.fennotix.framework.mvp.api.presenter;

import android.view.View;
import android.view.ViewGroup;

/**
 * The view layer a presenter-driven activity or fragment creates by reflection and drives through
 * its lifecycle.
 */
public interface BasePresenter {

    /**
     * Inflates layoutId with ctx (a Context).
     */
    void attachView(Object ctx, int layoutId, ViewGroup parent);

    View getRootView();

    /**
     * Called once the host has set the root view as its content.
     */
    void onViewCreated();

    void setOnClickListener(View.OnClickListener listener);

    void selectIndex(int index);

    void showMessage(String message);

    void refreshView();

    void notifyDataChanged();

    void setPosition(long position);

    void logDebug(String tag, String message);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
