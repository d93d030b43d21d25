package com.fennotix.framework.mvp.impl.presenter.activity;

import android.widget.BaseAdapter;

import com.fennotix.framework.LayoutIds;
import com.fennotix.framework.mvp.impl.vu.PtrListVuImpl;

/**
 * 功能：此类为分页列表页面的基类，若需包含分页列表的页面可继承此类
 */

public abstract class ListPresenterActivityBase<V extends PtrListVuImpl> extends PresenterActivityBase<V> {

    /**
     * Default page size of 20. It is public so subclasses can change it.
     */
    public int pageSize = 20;
    /**
     * The vu screens' name for the page size.
     */
    public int PAGE_COUNT = 20;

    BaseAdapter adapter;

    /**
     * Sets the adapter of the vu's pull-to-refresh list. refreshAdapter does nothing until this has
     * run.
     */
    public void setAdapter (BaseAdapter adapter) {

        this.adapter = adapter;
        getVuInstance().setAdapter(adapter);
    }

    /**
     * 功能： 获取页面布局id，此页面已经写了布局，这里直接返回fragment_ptr_list
     */
    @Override
    protected int getContentViewId () {

        return LayoutIds.fragment_ptr_list;
    }

    /**
     * 刷新适配器数据，自己调用完成刷新需要自行复写方法
     * 复写使用此方法完成刷新
     */
    public void refreshAdapter () {

        if (adapter != null)
        { adapter.notifyDataSetChanged(); }
    }

    public void notifyDataSetChanged () {

        refreshAdapter();
    }
}
