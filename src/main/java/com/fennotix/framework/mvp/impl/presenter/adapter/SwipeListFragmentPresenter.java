/*
 * Swipe list fragment base using the fragment_swipe_list layout. The list, the adapter and reloads
 * all go through the presenter cast to SwipeListPresenter, so getPresenterClass must return such a
 * class. The adapter is also kept here so refreshSwipeAdapter can notify it.
 */
package com.fennotix.framework.mvp.impl.presenter.adapter;

import android.widget.BaseAdapter;
import android.widget.ListView;

import com.fennotix.framework.LayoutIds;
import com.fennotix.framework.mvp.api.contract.SwipeListContract;
import com.fennotix.framework.mvp.api.presenter.SwipeListPresenter;
import com.fennotix.framework.mvp.impl.presenter.activity.PresentFragmentBase;

public abstract class SwipeListFragmentPresenter extends PresentFragmentBase implements SwipeListContract {

    BaseAdapter adapter;

    public void setAdapter (BaseAdapter adapter) {

        // The presenter exists only after onCreateView, so call this from onViewCreated or later.
        this.adapter = adapter;
        ((SwipeListPresenter) getPresenter()).setAdapter(adapter);
    }

    /**
     * 功能： 获取页面布局id，此presenter页面已经写了布局，这里直接返回fragment_swipe_list
     */
    @Override
    public int getLayoutId () {

        // Fixed layout handed to the presenter's attachView in onCreateView.
        return LayoutIds.fragment_swipe_list;
    }

    public ListView getListView () {

        // Fetched from the presenter on each call rather than cached here.
        return ((SwipeListPresenter) getPresenter()).getListView();
    }

    public void reload () {

        ((SwipeListPresenter) getPresenter()).reload();
    }

    /**
     * 刷新适配器数据，自己调用完成刷新需要自行复写方法
     * 复写使用此方法完成刷新
     */
    public void refreshSwipeAdapter () {

        // Does nothing until setAdapter has run.
        if (adapter != null)
        { adapter.notifyDataSetChanged(); }
    }
}
