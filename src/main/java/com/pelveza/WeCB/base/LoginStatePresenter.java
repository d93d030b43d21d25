package com.pelveza.WeCB.base;

import android.os.Bundle;

import com.fennotix.framework.mvp.impl.presenter.adapter.RecyclerFragmentPresenter;
import com.pelveza.WeCB.bean.UserBean;
import com.pelveza.WeCB.module.WeCBApplication;

public abstract class LoginStatePresenter extends RecyclerFragmentPresenter {

    private WeCBApplication application;

    boolean loggedIn = false;

    @Override
    public void onPreCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Without saved state the flag starts false until setLoggedIn is called.
            loggedIn = savedInstanceState.getBoolean("isLoginTag");
        }
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Key must match the one read in onPreCreate, or the flag resets to false after
        // recreation.
        outState.putBoolean("isLoginTag", loggedIn);
        super.onSaveInstanceState(outState);
    }

    public WeCBApplication getWeCBApplication() {
        if (application == null) {
            application = (WeCBApplication) getActivity().getApplication();
        }
        return application;
    }

    public UserBean getUser() {
        // Never null: with no stored user, returns a new UserBean on each call without storing it.
        return getWeCBApplication().getUser() == null ? new UserBean() : getWeCBApplication().getUser();
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }
}
