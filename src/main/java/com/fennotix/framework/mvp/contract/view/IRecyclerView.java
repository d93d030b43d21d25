/*
 * A recycler view layer with dialogs and refresh hooks; setLoadMoreListener takes the same
 * Refreshable type that setRefreshable does.
 */
package com.fennotix.framework.mvp.contract.view;

import com.fennotix.framework.mvp.api.presenter.RecyclerPresenter;
import com.fennotix.framework.mvp.api.presenter.RefreshPresenter;
import com.fennotix.framework.ui.listener.Refreshable;

public interface IRecyclerView extends IDialogView, RecyclerPresenter, RefreshPresenter {

    void completeRefresh();

    void completeRefreshDelayed(long delayMillis);

    void setLoadMoreListener(Refreshable loadMoreListener);
}
