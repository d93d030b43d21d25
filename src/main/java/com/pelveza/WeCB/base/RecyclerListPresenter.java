package com.pelveza.WeCB.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.support.v7.widget.RecyclerView.LayoutManager;

import com.fennotix.framework.collection.SwitchableList;
import com.fennotix.framework.mvp.contract.view.IDialogView;
import com.fennotix.framework.mvp.contract.view.IRecyclerView;
import com.fennotix.framework.mvp.api.presenter.RefreshPresenter;
import com.fennotix.framework.mvp.impl.base.RecyclerBaseView;
import com.fennotix.framework.ui.recycler.RecyclerAdapter;
import com.fennotix.framework.ui.listener.OnItemClickListener;
import com.fennotix.framework.ui.listener.Refreshable;
import com.pelveza.WeCB.R;

import java.util.List;

public abstract class RecyclerListPresenter extends LoginStatePresenter implements OnRefreshListener, OnItemClickListener, Refreshable {

    /**
     * listPresenter is the RecyclerAdapter shown in the list; adapter is the SwitchableList holding
     * its data.
     */
    RecyclerAdapter listPresenter;
    SwitchableList adapter;

    @Override
    public void bindListeners() {
        ((RefreshPresenter) getPresenter()).setRefreshable(this);
        ((RefreshPresenter) getPresenter()).setOnRefreshListener(this);
    }

    /**
     * Both fields stay null until onInitData, so these data helpers must not be called earlier.
     */
    public void clearData() {
        adapter.clear();
    }

    public abstract RecyclerAdapter createListPresenter(SwitchableList adapter);

    @Override
    public void onInitData(Bundle savedInstanceState) {
        initViewsAndData(savedInstanceState);
    }

    /**
     * The view hooks (setListeners, initView, initData) may fill the list, so they run once it is
     * set up, in initViewsAndData.
     */
    @Override
    public void initViews() {
    }

    /**
     * Older name of onInitData: sets up the list, runs the view hooks and sends the first request.
     */
    public void initViewsAndData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        // The store is created before createListPresenter so the adapter is built around it; the
        // first request is forced.
        getRecyclerView().setLayoutManager(createLayoutManager());
        adapter = new SwitchableList(1);
        listPresenter = createListPresenter(adapter);
        listPresenter.setClickListener(this);
        setAdapter(listPresenter);
        super.initViews();
        refreshAdapter();
        requestData(true);

    }

    public Object getItem(int realPos) {
        return adapter.get(realPos);
    }

    public abstract LayoutManager createLayoutManager();

    @Override
    public String getFragmentName() {
        return this.getClass().getSimpleName();
    }

    // Loads the next page unless a load is running or no more data is left
    @Override
    public void refresh() {
        if (!adapter.isLoading() && !adapter.isFull())
            loadData(adapter, false);
    }

    @Override
    public void onRefresh() {
        // If a load is still running, reload() is called first; a forced load starts either way.
        if (adapter.isLoading()) {
            reload();
        }
        loadData(adapter, true);
    }

    protected void requestData(boolean forceRefresh) {
        loadData(adapter, forceRefresh);
    }

    public abstract void loadData(SwitchableList adapter, boolean forceRefresh);

    @Override
    public void initView() {}

    /**
     * Appends to the existing data; call clearData first to replace it.
     */
    public void setData(List list) {
        adapter.appendAll(list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycler_view;
    }

    /**
     * Older name of setLastPageNumber; its callers pass the server's page count.
     */
    public void removeAt(int lastPageNumber) {
        setLastPageNumber(lastPageNumber);
    }

    public void notifyDataChanged() {
        adapter.notifyChanged();
        refreshRecyclerAdapter();
    }

    public void setLastPageNumber(int lastPageNumber) {
        adapter.setLastPageNumber(lastPageNumber);
    }

    /**
     * A first page arrived: it replaces the list. A next page arrived: the page cursor moves on.
     */
    public void onRefreshed() {
        adapter.clear();
    }

    public void onMoreLoaded() {
        adapter.nextPage();
    }

    public void addItems(List list) {
        setData(list);
    }

    /**
     * The page request is over, also when it failed, so the next one may start.
     */
    public void onLoadFailed() {
        adapter.finishLoad();
    }

    public void resetLoadMore() {
        adapter.finishLoad();
    }

    public void dismissProgress() {
        hideProgress();
    }

    /**
     * Ends the pull-to-refresh spinner, at once or after delayMillis.
     */
    public void stopRefreshing() {
        ((IRecyclerView) getPresenter()).completeRefresh();
    }

    public void finishLoading() {
        stopRefreshing();
    }

    public void finishLoading(long delayMillis) {
        finishRefreshDelayed(delayMillis);
    }

    public void finishRefreshDelayed(long delayMillis) {
        ((IRecyclerView) getPresenter()).completeRefreshDelayed(delayMillis);
    }

    public void scheduleRefresh(long delayMillis) {
        finishRefreshDelayed(delayMillis);
    }

    public void refreshData() {
        adapter.refresh();
    }

    public SwitchableList getAdapter() {
        return this.adapter;
    }

    /**
     * Names of these calls in the other presenter generation.
     */
    public boolean isReady() {
        return adapter != null;
    }

    /**
     * Pull-to-refresh on or off, where the view has a refresh layout.
     */
    public void setRefreshable(boolean refreshable) {
        SwipeRefreshLayout layout = ((RecyclerBaseView) getPresenter()).getRefreshLayout();
        if (layout != null) {
            layout.setEnabled(refreshable);
        }
    }

    /**
     * A refresh waits for the page to be shown again.
     */
    public void setRefreshPending(boolean refreshPending) {
        this.refreshPending = refreshPending;
    }

    public boolean isRefreshPending() {
        return refreshPending;
    }

    boolean refreshPending;

    public void dismissLoadingDelayed(long delayMillis) {
        ((IDialogView) getPresenter()).dismissLoadingDelayed(delayMillis);
    }

    public void resetLoadState() {
        onLoadFailed();
    }

    public void onLoadComplete() {
        resetLoadMore();
    }

    public void updateList() {
        refreshList();
    }

    public void onRefreshLoaded() {
        onRefreshed();
    }

    public void finishRefresh() {
        stopRefreshing();
    }

    /**
     * The page request counts as over after delayMillis, so the next one may start then.
     */
    public void resetLoadingDelayed(long delayMillis) {
        getRecyclerView().postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.finishLoad();
            }
        }, delayMillis);
    }
}
