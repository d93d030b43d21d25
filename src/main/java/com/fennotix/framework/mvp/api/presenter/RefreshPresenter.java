package com.fennotix.framework.mvp.api.presenter;

import android.support.v4.widget.SwipeRefreshLayout;

import com.fennotix.framework.ui.listener.Refreshable;

public interface RefreshPresenter {

    /**
     * Called when the last item has scrolled into view, to load more.
     */
    void setRefreshable(Refreshable refreshable);

    void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener);
}
