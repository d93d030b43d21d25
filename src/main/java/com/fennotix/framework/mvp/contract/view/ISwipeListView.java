/*
 * A swipe list view layer with dialogs, whose refresh can be completed now or after a delay.
 */
package com.fennotix.framework.mvp.contract.view;

import com.fennotix.framework.mvp.api.presenter.SwipeListPresenter;

public interface ISwipeListView extends IAdapterView, SwipeListPresenter {

    void completeRefresh();

    void completeRefreshDelayed(long delayMillis);
}
