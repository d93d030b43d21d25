/*
 * Recycler presenter base that keeps a logged-in flag across saved instance state and gives lazy
 * access to the application and its user. When no user is logged in, it substitutes an empty
 * UserBean. The flag is read back from the bundle under "isLoginTag" in onPreCreate and written
 * there in onSaveInstanceState. Lifecycle callbacks map onto empty hooks: initViews runs init,
 * setListeners, initView and initData, and setListener runs setupToolbar, initPresenter,
 * setupListeners, bindListeners and setupViews, in those orders.
 */
package com.pelveza.WeCB.base;

import android.os.Bundle;

import com.fennotix.framework.mvp.impl.presenter.adapter.RecyclerFragmentPresenter;
import com.pelveza.WeCB.bean.UserBean;
import com.pelveza.WeCB.module.WeCBApplication;

public abstract class LoginStatePresenter extends RecyclerFragmentPresenter {

    /**
     * Cached application object, set on the first getWeCBApplication call.
     */
    private WeCBApplication application;

    /**
     * Starts false and changes only through the saved bundle or setLoggedIn; it is not derived
     * from getLoginUser.
     */
    boolean loggedIn = false;

    @Override
    public void onPreCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Reads the same key that onSaveInstanceState writes. With no saved state, the flag
            // keeps its current value.
            loggedIn = savedInstanceState.getBoolean("isLoginTag");
        }
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("isLoginTag", loggedIn);
        super.onSaveInstanceState(outState);
    }

    public WeCBApplication getWeCBApplication() {
        if (application == null) {
            // The first call needs an attached activity whose application is a WeCBApplication.
            application = (WeCBApplication) getActivity().getApplication();
        }
        return application;
    }

    public UserBean getUser() {
        // getLoginUser is called twice. With no login, every call builds a new empty UserBean, so
        // changes made to it are not kept.
        return getWeCBApplication().getLoginUser() == null ? new UserBean() : getWeCBApplication().getLoginUser();
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    /**
     * Hook names of the presenter generations: init and setListeners (which come before initView)
     * and initView/initData run when the framework calls initViews, initViews(Bundle) takes the saved
     * state with the data, and the other listener hooks run when the framework calls setListener.
     */
    @Override
    public void initViews() {
        // init runs here, before setListeners, rather than in setListener.
        init();
        setListeners();
        initView();
        initData();
    }

    public void initView() {
    }

    public void initData() {
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        initViews(savedInstanceState);
    }

    public void initViews(Bundle savedInstanceState) {
    }

    @Override
    public void setListener() {
        setupToolbar();
        initPresenter();
        setupListeners();
        // bindListeners runs after setupListeners and before setupViews.
        bindListeners();
        setupViews();
    }

    public void init() {
    }

    public void setupListeners() {
    }

    public void setupToolbar() {
    }

    public void initPresenter() {
    }

    public void setListeners() {
    }

    public void bindListeners() {
    }

    public void setupViews() {
    }

    @Override
    public String getFragmentName() {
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
     * Null unless a subclass overrides it; getPresenterClass returns this value.
     */
    public Class getViewClass() {
        return null;
    }

    public void showError(String message) {
        // Routes errors through showMessage, where AppActivityPresenter uses a toast.
        showMessage(message);
    }

    public void dismissLoading() {
        hideLoading();
    }

    public void refreshList() {
        refreshRecyclerAdapter();
    }
}
