package com.pelveza.WeCB.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.support.v7.widget.RecyclerView.LayoutManager;

import com.fennotix.framework.collection.ValueStore;
import com.fennotix.framework.mvp.api.presenter.RefreshPresenter;
import com.fennotix.framework.ui.recycler.RecyclerAdapter;
import com.fennotix.framework.ui.listener.OnItemClickListener;
import com.fennotix.framework.ui.listener.Refreshable;
import com.pelveza.WeCB.R;

import java.util.List;

public abstract class RecyclerListPresenter extends LoginStatePresenter implements OnRefreshListener, OnItemClickListener, Refreshable {

    /**
     * listPresenter is the RecyclerAdapter shown in the list; adapter is the ValueStore holding
     * its data.
     */
    RecyclerAdapter listPresenter;
    ValueStore adapter;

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

    public abstract RecyclerAdapter createListPresenter(ValueStore adapter);

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        // The store is created before createListPresenter so the adapter is built around it; the
        // first request is forced.
        getRecyclerView().setLayoutManager(createLayoutManager());
        adapter = new ValueStore(1);
        listPresenter = createListPresenter(adapter);
        listPresenter.setClickListener(this);
        setAdapter(listPresenter);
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

    public abstract void loadData(ValueStore adapter, boolean forceRefresh);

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

    public void removeAt(int realPos) {
        adapter.removeValue(realPos);
    }

    public void notifyDataChanged() {
        adapter.notifyChanged();
    }

    public void refreshData() {
        adapter.refresh();
    }

    public ValueStore getAdapter() {
        return this.adapter;
    }
}
