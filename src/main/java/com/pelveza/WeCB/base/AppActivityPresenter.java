/*
 * Presenter base on the framework's PresentFragmentBase that gives subclasses lazy access to the
 * application object and its logged-in user, and maps the framework's lifecycle callbacks onto
 * empty hook methods that subclasses override. When the framework calls initViews, the hooks
 * setListeners, initView and initData run in that order. onInitData hands the saved state to
 * initViews(Bundle). setListener runs init, initPresenter, setupToolbar, setupListeners and
 * setupViews. The remaining methods are aliases that forward names, view class, errors, progress
 * and toasts to the framework's own methods.
 */
package com.pelveza.WeCB.base;

import android.os.Bundle;

import com.fennotix.framework.mvp.impl.presenter.activity.PresentFragmentBase;
import com.pelveza.WeCB.bean.UserBean;
import com.pelveza.WeCB.module.WeCBApplication;

public abstract class AppActivityPresenter extends PresentFragmentBase {

    public int pageSize = 20;
    /**
     * Cached application object, filled on the first getWeCBApplication call and reused after
     * that.
     */
    WeCBApplication application;

    public WeCBApplication getWeCBApplication() {
        if (application == null) {
            // The first call needs the presenter attached to an activity whose application is a
            // WeCBApplication; later calls return the cached object without touching the activity.
            application = (WeCBApplication) getActivity().getApplication();
        }
        return application;
    }

    public UserBean getUser() {
        // No empty-user substitute here: the caller gets getLoginUser's result as it is.
        return getWeCBApplication().getLoginUser();
    }

    /**
     * Hook names of the presenter generations: setListeners (which comes before initView) and
     * initView/initData run when the framework calls initViews, initViews(Bundle) takes the saved
     * state with the data, and the other listener hooks run when the framework calls setListener.
     */
    @Override
    public void initViews() {
        setListeners();
        initView();
        initData();
    }

    public void setListeners() {
    }

    public void initView() {
    }

    public void initData() {
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        // The framework's own onInitData runs before the initViews(Bundle) hook sees the saved
        // state.
        super.onInitData(savedInstanceState);
        initViews(savedInstanceState);
    }

    public void initViews(Bundle savedInstanceState) {
    }

    @Override
    public void setListener() {
        init();
        initPresenter();
        setupToolbar();
        setupListeners();
        setupViews();
    }

    public void init() {
    }

    public void setupListeners() {
    }

    public void initPresenter() {
    }

    public void setupToolbar() {
    }

    public void setupViews() {
    }

    @Override
    public String getFragmentName() {
        // Name chain: getFragmentName, then getFragmentTag, then getTagName, then the simple class
        // name, so overriding any level changes the reported name.
        return getFragmentTag();
    }

    public String getFragmentTag() {
        return getTagName();
    }

    public String getTagName() {
        return getClass().getSimpleName();
    }

    /**
     * Older name of getPresenterClass: the view class this presenter shows.
     */
    @Override
    public Class getPresenterClass() {
        return getViewClass();
    }

    /**
     * Null unless a subclass overrides it; getPresenterClass passes this value on.
     */
    public Class getViewClass() {
        return null;
    }

    public void showError(String message) {
        showToast(message);
    }

    public void dismissProgress() {
        hideProgress();
    }

    public void dismissLoading() {
        hideLoading();
    }

    public void showMessage(int resId) {
        showToast(resId);
    }

    public void onEvent(Object event) {}

    public void onEventMainThread(Object event) {}

    public void onEventBackgroundThread(Object event) {}

    public void onEventAsync(Object event) {}
}
