/*
 * Pull-to-refresh list presenter base that implements IAdapterViewPresenter. It offers the same
 * lazy application lookup and user accessor as BasePresentFragment, plus empty event hooks for
 * subclasses to override.
 */
package com.pelveza.WeCB.fragment.base;

import android.widget.BaseAdapter;

import com.fennotix.framework.mvp.impl.presenter.fragment.ListPresenterFragmentBase;
import com.fennotix.framework.mvp.impl.vu.PtrListVuImpl;
import com.fennotix.framework.mvp.imvp.presenter.IAdapterViewPresenter;
import com.pelveza.WeCB.bean.UserBean;
import com.pelveza.WeCB.module.WeCBApplication;

public abstract class PtrListPresenterFragment<V extends PtrListVuImpl> extends
        ListPresenterFragmentBase<V> implements IAdapterViewPresenter<V> {

    WeCBApplication app;
    BaseAdapter mAdapter;
    /**
     * Caches the WeCBApplication on first use, which requires the fragment to be attached at that
     * time.
     */
    protected WeCBApplication getApp() {
        if(app==null){
            app = (WeCBApplication) getActivity().getApplication();
        }
        return app;
    }
    /**
     * Passes getLoginUser through unchanged, so callers must handle null.
     */
    protected UserBean getAppUser() {
        return getApp().getLoginUser();
    }

    /**
     * Empty hooks taking any object, overridden by subclasses that want to react.
     */
    public void onEvent(Object object) {}

    public void onEventMainThread(Object object) {}

    public void onEventBackgroundThread(Object object) {}

    public void onEventAsync(Object object) {}
}
