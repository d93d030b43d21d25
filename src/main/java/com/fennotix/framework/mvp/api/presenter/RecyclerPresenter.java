/*
 * Access to a view layer's RecyclerView and adapter, plus reload and scrolling to a position.
 */
package com.fennotix.framework.mvp.api.presenter;

import android.support.v7.widget.RecyclerView;

public interface RecyclerPresenter {

    RecyclerView getRecyclerView();

    void setAdapter(RecyclerView.Adapter adapter);

    /**
     * Shows the refreshing indicator.
     */
    void reload();

    void scrollToPosition(long position);
}
