package com.pelveza.WeCB.base;

import com.fennotix.framework.mvp.impl.presenter.activity.PresentFragmentBase;
import com.pelveza.WeCB.bean.UserBean;
import com.pelveza.WeCB.module.WeCBApplication;

/**
 * Base presenter for activity fragments; its user and application helpers need an attached
 * activity on first use.
 */
public abstract class AppActivityPresenter extends PresentFragmentBase {

    public int pageSize = 20;
    WeCBApplication application;

    public WeCBApplication getWeCBApplication() {
        // Resolved once from the hosting activity and cached.
        if (application == null) {
            application = (WeCBApplication) getActivity().getApplication();
        }
        return application;
    }

    public UserBean getUser() {
        return getWeCBApplication().getUser();
    }

    /**
     * Empty handlers; subclasses override only the ones they use.
     */
    public void onEvent(Object event) {}

    public void onEventMainThread(Object event) {}

    public void onEventBackgroundThread(Object event) {}

    public void onEventAsync(Object event) {}
}
