package com.pelveza.WeCB.base;

import com.fennotix.framework.mvp.api.event.EventSubscriber;
import com.fennotix.framework.mvp.impl.presenter.adapter.PagedListFragmentPresenter;

public abstract class EventBasePresenter extends PagedListFragmentPresenter implements EventSubscriber {

    /**
     * Empty EventSubscriber callbacks, so subclasses override only the delivery modes they need.
     */
    public void onEvent(Object event) {}

    public void onEventAsync(Object event) {}

    public void onEventBackgroundThread(Object event) {}

    public void onEventMainThread(Object event) {}
}
