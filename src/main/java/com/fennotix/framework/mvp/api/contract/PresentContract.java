package com.fennotix.framework.mvp.api.contract;

/**
 * What a presenter-driven screen supplies to its base class: the view class that is built by
 * reflection, and the view set-up that follows.
 */
public interface PresentContract {

    /**
     * The BasePresenter class to instantiate; it needs an accessible no-argument constructor.
     */
    Class getPresenterClass();

    void initViews();
}
