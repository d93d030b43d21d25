/*
 * Paged pull-to-refresh list fragment. It keeps its own adapter reference and hands the adapter to
 * the presenter, which must be a ListBaseView. It uses the fragment_ptr_list layout. It overrides
 * both setAdapter and refreshListAdapter so they work through listAdapter instead of the parent's
 * field.
 */
package com.fennotix.framework.mvp.impl.presenter.adapter;

import android.widget.BaseAdapter;

import com.fennotix.framework.LayoutIds;
import com.fennotix.framework.mvp.api.contract.PagedListContract;
import com.fennotix.framework.mvp.impl.base.ListBaseView;

public abstract class PagedListFragmentPresenter extends PtrListFragmentPresenter implements PagedListContract {

    /**
     * Default of 20 items per page, left for subclasses to use when paging.
     */
    public int pageSize = 20;

    /**
     * Separate from the parent's adapter field, which stays null because setAdapter here does not
     * call super.
     */
    BaseAdapter listAdapter;

    @Override
    public void setAdapter (BaseAdapter adapter) {

        this.listAdapter = adapter;
        ((ListBaseView) getPresenter()).setAdapter(adapter);
    }

    /**
     * 功能： 获取页面布局id，此presenter页面已经写了布局，这里直接返回fragment_ptr_list
     */
    @Override
    public int getLayoutId () {

        // The same layout the parent returns.
        return LayoutIds.fragment_ptr_list;
    }

    /**
     * 刷新适配器数据，自己调用完成刷新需要自行复写方法
     * 复写使用此方法完成刷新
     */
    @Override
    public void refreshListAdapter () {

        // Does nothing until setAdapter has run.
        if (listAdapter != null)
        { listAdapter.notifyDataSetChanged(); }
    }
}
