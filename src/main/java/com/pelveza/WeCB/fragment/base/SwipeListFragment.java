/*
 * Swipe-list presenter base with a lazily cached WeCBApplication. Its user accessor falls back to
 * an empty UserBean when no one is logged in.
 */
package com.pelveza.WeCB.fragment.base;

import com.fennotix.framework.mvp.impl.presenter.fragment.SwipeListPresenterFragmentBase;
import com.fennotix.framework.mvp.imvp.vu.ISwipeListVu;
import com.pelveza.WeCB.bean.UserBean;
import com.pelveza.WeCB.module.WeCBApplication;

public abstract class SwipeListFragment<V extends ISwipeListVu> extends SwipeListPresenterFragmentBase<V> {

    private WeCBApplication app;
    /**
     * Caches the application on first use, so the first call must come while the fragment is
     * attached.
     */
    public WeCBApplication getApp(){
        if(app==null){
            app = (WeCBApplication) getActivity().getApplication();
        }
        return app;
    }

    /**
     * Returns a new empty UserBean each time the login user is null, so callers never get null.
     */
    public UserBean getAppUser() {

        return getApp().getLoginUser()==null?new UserBean():getApp().getLoginUser();
    }
}
