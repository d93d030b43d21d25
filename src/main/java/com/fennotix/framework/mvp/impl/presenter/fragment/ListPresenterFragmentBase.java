/*
 * Ties a pull-to-refresh list fragment to the fragment_ptr_list layout and a PtrListVuImpl vu,
 * keeping its adapter so changes can be announced. The class registers itself for pull-down,
 * pull-up, last-item and click callbacks, each a no-op until a subclass overrides it.
 */
package com.fennotix.framework.mvp.impl.presenter.fragment;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import com.fennotix.framework.LayoutIds;
import com.fennotix.framework.mvp.impl.presenter.activity.PresenterFragmentBase;
import com.fennotix.framework.mvp.impl.vu.PtrListVuImpl;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Fragment base of the vu screens built around a pull-to-refresh list. The list callbacks are
 * empty here; a fragment overrides the ones it registers for.
 */
public abstract class ListPresenterFragmentBase<V extends PtrListVuImpl> extends PresenterFragmentBase<V>
        implements PullToRefreshBase.OnRefreshListener2, PullToRefreshBase.OnLastItemVisibleListener,
        View.OnClickListener {
    public int PAGE_COUNT = 20;

    ListAdapter adapter;

    @Override
    public int getContentViewId() {
        return LayoutIds.fragment_ptr_list;
    }

    /**
     * Needs the vu, which exists only from onCreateView on; call it from initData or later, or
     * getVuInstance() returns null here.
     */
    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        getVuInstance().setAdapter(adapter);
    }

    public void notifyDataSetChanged() {
        // Only a BaseAdapter can announce changes; a null adapter or any other ListAdapter is
        // skipped silently.
        if (adapter instanceof BaseAdapter) {
            ((BaseAdapter) adapter).notifyDataSetChanged();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    }

    @Override
    public void onLastItemVisible() {
    }

    @Override
    public void onClick(View v) {
    }
}
