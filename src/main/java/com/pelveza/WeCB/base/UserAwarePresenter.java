package com.pelveza.WeCB.base;

import android.widget.BaseAdapter;

import com.fennotix.framework.mvp.contract.view.ISwipeListView;
import com.fennotix.framework.mvp.impl.presenter.adapter.SwipeListFragmentPresenter;
import com.pelveza.WeCB.bean.UserBean;
import com.pelveza.WeCB.module.WeCBApplication;

import de.greenrobot.event.EventBus;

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
        return getWeCBApplication().getLoginUser() == null ? new UserBean() : getWeCBApplication().getLoginUser();
    }

    /**
     * Hook names of the presenter generations: setListeners (which comes before initView) and
     * initView/initData run when the framework calls initViews, the other listener hooks when it
     * calls setListener.
     */
    @Override
    public void initViews() {
        setListeners();
        initView();
        initData();
    }

    public void initView() {
    }

    public void initData() {
    }

    @Override
    public void setListener() {
        init();
        setupViews();
        setupListeners();
    }

    public void init() {
    }

    public void setListeners() {
    }

    public void setupViews() {
    }

    public void setupListeners() {
    }

    @Override
    public String getFragmentName() {
        return getTagName();
    }

    public String getTagName() {
        return getClass().getSimpleName();
    }

    /**
     * A pull to refresh reloads everything the screen shows.
     */
    public void onRefresh() {
        loadAllData();
    }

    public void loadAllData() {
    }

    public EventBus getEventBus() {
        return EventBus.getDefault();
    }

    public void showMessage(int resId) {
        showMessage(getString(resId));
    }

    public void setListAdapter(BaseAdapter adapter) {
        setAdapter(adapter);
    }

    /**
     * Redraws the list after its data changed in place (a page loaded or a list refilled).
     */
    public void notifyAdapterChanged() {
        refreshSwipeAdapter();
    }

    public void onLoadMoreDone() {
        refreshSwipeAdapter();
    }

    /**
     * Ends the pull-to-refresh spinner.
     */
    public void finishLoading() {
        ((ISwipeListView) getPresenter()).completeRefresh();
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
