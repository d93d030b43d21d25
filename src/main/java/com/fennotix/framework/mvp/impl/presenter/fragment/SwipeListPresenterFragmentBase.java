/*
 * Ties a swipe list fragment to the fragment_swipe_list layout; the ListView and refresh
 * completion belong to the vu, while this class keeps the adapter.
 */
package com.fennotix.framework.mvp.impl.presenter.fragment;

import android.widget.BaseAdapter;
import android.widget.ListView;

import com.fennotix.framework.LayoutIds;
import com.fennotix.framework.mvp.impl.presenter.activity.PresenterFragmentBase;
import com.fennotix.framework.mvp.imvp.vu.ISwipeListVu;

/**
 * Fragment base of the vu screens built around a swipe list, which the vu supplies.
 */
public abstract class SwipeListPresenterFragmentBase<V extends ISwipeListVu> extends PresenterFragmentBase<V> {

    BaseAdapter adapter;

    @Override
    public int getContentViewId() {
        return LayoutIds.fragment_swipe_list;
    }

    public ListView getListView() {
        return getVuInstance().getListView();
    }

    /**
     * Call from initData or later: before onCreateView the vu is null and getListView throws.
     */
    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        getListView().setAdapter(adapter);
    }

    public void notifyDataSetChanged() {
        // Before setAdapter there is nothing to notify, so this is a no-op.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void completeRefreshDelay(long delayMillis) {
        getVuInstance().completeRefreshDelay(delayMillis);
    }
}
