package com.pelveza.WeCB.base;

import com.fennotix.framework.mvp.impl.presenter.adapter.SwipeListFragmentPresenter;
import com.pelveza.WeCB.bean.UserBean;
import com.pelveza.WeCB.module.WeCBApplication;

public abstract class UserAwarePresenter extends SwipeListFragmentPresenter {

    private WeCBApplication application;

    public WeCBApplication getWeCBApplication() {
        // Resolved once from the hosting activity and cached; needs an attached activity on first
        // call.
        if (application == null) {
            application = (WeCBApplication) getActivity().getApplication();
        }
        return application;
    }

    public UserBean getUser() {
        // Never null: falls back to a new UserBean when none is stored.
        return getWeCBApplication().getUser() == null ? new UserBean() : getWeCBApplication().getUser();
    }


    public void onEvent(Object event) {
    }

    public void onEventMainThread(Object event) {
    }

    public void onEventBackgroundThread(Object event) {
    }

    public void onEventAsync(Object event) {
    }
}
