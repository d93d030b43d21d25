package com.pelveza.WeCB.base;

import com.fennotix.framework.mvp.api.event.EventSubscriber;
import com.fennotix.framework.mvp.impl.presenter.adapter.PagedListFragmentPresenter;

public abstract class EventBasePresenter extends PagedListFragmentPresenter implements EventSubscriber {

    /**
     * Hook names of the presenter generation its subclasses are written for: init when the
     * framework sets the listeners, initView when it builds the views, and the view class under
     * getViewClass.
     */
    @Override
    public void setListener() {
        init();
    }

    public void init() {
    }

    @Override
    public void initViews() {
        initView();
    }

    public void initView() {
    }

    public Class getViewClass() {
        return null;
    }

    @Override
    public Class getPresenterClass() {
        return getViewClass();
    }

    public void setListAdapter(android.widget.BaseAdapter adapter) {
        setAdapter(adapter);
    }

    /** Redraws the list after its data changed in place. */
    public void notifyDataChanged() {
        refreshListAdapter();
    }

    public void showError(String message) {
        showToast(message);
    }

    /**
     * Empty EventSubscriber callbacks, so subclasses override only the delivery modes they need.
     */
    public void onEvent(Object event) {}

    public void onEventAsync(Object event) {}

    public void onEventBackgroundThread(Object event) {}

    public void onEventMainThread(Object event) {}
}
