/*
 * Base presenter fragment that lazily looks up the app's WeCBApplication and exposes its logged-in
 * user. It also declares a page size and four empty event hooks that subclasses can override.
 */
package com.pelveza.WeCB.fragment.base;

import com.fennotix.framework.mvp.impl.presenter.activity.PresenterFragmentBase;
import com.fennotix.framework.mvp.imvp.vu.IBaseVu;
import com.pelveza.WeCB.bean.UserBean;
import com.pelveza.WeCB.module.WeCBApplication;

public abstract class BasePresentFragment <V extends IBaseVu> extends PresenterFragmentBase<V> {
    /**
     * Page size of 20, declared public and mutable here.
     */
    public int PAGE_COUNT = 20;
    WeCBApplication app;

    /**
     * Caches the cast on the first call, so the fragment must be attached (getActivity() non-null)
     * the first time this runs.
     */
    protected WeCBApplication getApp(){
       if(app==null){
           app = (WeCBApplication) getActivity().getApplication();
       }
       return app;
    }

    /**
     * May return null when nobody is logged in, unlike RecyclerViewFragment.getAppUser.
     */
    protected UserBean getAppUser() {
        return getApp().getLoginUser();
    }

    /**
     * Empty hooks that accept any object; subclasses override whichever they need.
     */
    public void onEvent(Object object){}

    public void onEventMainThread(Object object){}

    public void onEventBackgroundThread(Object object){}

    public void onEventAsync(Object object){}
}
