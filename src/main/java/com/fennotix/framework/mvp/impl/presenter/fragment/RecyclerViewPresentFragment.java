package com.fennotix.framework.mvp.impl.presenter.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennotix.framework.mvp.impl.presenter.activity.PresenterFragmentBase;
import com.fennotix.framework.mvp.imvp.vu.IRecycleViewVu;

/**
 * Fragment base of the vu screens built around one RecyclerView, for use as a page of a
 * ViewPager: LazyLoadInViewPager runs once, when the page is first seen (or when its view is made,
 * for the first page), and again only after setDataInitializedInViewPager(false).
 */
public abstract class RecyclerViewPresentFragment<V extends IRecycleViewVu> extends PresenterFragmentBase<V> {
    static final String EXTRA_DATA_INITIALIZED = "isDataInitializedInViewPager";

    RecyclerView.Adapter adapter;
    private boolean dataInitialized;
    private boolean viewCreated;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dataInitialized = savedInstanceState.getBoolean(EXTRA_DATA_INITIALIZED, false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        if (isFirstItemInViewPager()) {
            lazyLoadOnce();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && viewCreated) {
            lazyLoadOnce();
        }
    }

    private void lazyLoadOnce() {
        if (!dataInitialized) {
            dataInitialized = true;
            LazyLoadInViewPager();
        }
    }

    /**
     * 功能：第一次可见时加载数据
     */
    protected void LazyLoadInViewPager() {
    }

    /**
     * True for the page that is on screen when the ViewPager first shows.
     */
    public boolean isFirstItemInViewPager() {
        return false;
    }

    /**
     * false lets the next time the page is seen load it again.
     */
    public void setDataInitializedInViewPager(boolean dataInitialized) {
        this.dataInitialized = dataInitialized;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(EXTRA_DATA_INITIALIZED, dataInitialized);
    }

    @Override
    public void onDestroyView() {
        viewCreated = false;
        super.onDestroyView();
    }

    public RecyclerView getRecyclerView() {
        return getVuInstance().getRecyclerView();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        getRecyclerView().setAdapter(adapter);
    }

    public void notifyDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void completeRefreshDelay(long delayMillis) {
        getVuInstance().completeRefreshDelay(delayMillis);
    }
}
