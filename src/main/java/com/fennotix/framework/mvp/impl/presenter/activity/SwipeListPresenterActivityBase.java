package com.fennotix.framework.mvp.impl.presenter.activity;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.fennotix.framework.LayoutIds;
import com.fennotix.framework.mvp.api.contract.SwipeListContract;
import com.fennotix.framework.mvp.api.presenter.SwipeListPresenter;
import com.fennotix.framework.mvp.imvp.vu.ISwipeListVu;

/**
 * Activity base for swipe lists that uses the activity_list layout. A presenter screen casts the
 * presenter to SwipeListPresenter, so it must be one; a vu screen (getVuClass set) takes the list
 * from its vu instead.
 */
public abstract class SwipeListPresenterActivityBase<V extends ISwipeListVu> extends PresentActivityBase<V> implements SwipeListContract {

    /**
     * Null until setAdapter is called, and refreshAdapter skips notifyDataSetChanged then.
     */
    BaseAdapter adapter;

    /**
     * 重置listView的位置
     */
    public void resetPosition () {

        scrollToPosition(0L);
    }

    /**
     * 功能；获取列表控件
     */
    public ListView getListView () {

        if (getVuInstance() != null)
        { return getVuInstance().getListView(); }
        return ((SwipeListPresenter) getPresenter()).getListView();
    }

    /**
     * 功能：设置适配器
     */
    public void setAdapter (BaseAdapter adapter) {

        this.adapter = adapter;
        if (getVuInstance() != null)
        { getVuInstance().getListView().setAdapter(adapter); }
        else
        { ((SwipeListPresenter) getPresenter()).setAdapter(adapter); }
    }

    /**
     * 功能：跳到指定位置
     */
    public void scrollToPosition (long position) {

        if (getVuInstance() != null)
        { getVuInstance().getListView().setSelection((int) position); }
        else
        { ((SwipeListPresenter) getPresenter()).scrollToPosition(position); }
    }

    /**
     * 设置控件可用，用于button
     *
     * @param buttonSuccess
     */
    public void postViewEnableRunnable (View buttonSuccess) {

        ((SwipeListPresenter) getPresenter()).postViewEnable(buttonSuccess);
    }

    /**
     * 功能： 获取页面布局id，此presenter页面已经写了布局，这里直接返回activity_list
     */
    @Override
    public int getLayoutId () {

        return LayoutIds.activity_list;
    }

    /**
     * Vu screens get the same default layout.
     */
    @Override
    protected int getContentViewId () {

        return getLayoutId();
    }

    /**
     * 刷新适配器数据，自己调用完成刷新需要自行复写方法
     * 复写使用此方法完成刷新
     */
    public void refreshAdapter () {

        // Only this adapter is notified, so override the method if another one must refresh as
        // well.
        if (adapter != null)
        { adapter.notifyDataSetChanged(); }
    }

    public void notifyDataSetChanged () {

        refreshAdapter();
    }

    /**
     * Vu screens: ends the vu's refreshing spinner after delayMillis.
     */
    public void completeRefreshDelay (long delayMillis) {

        getVuInstance().completeRefreshDelay(delayMillis);
    }

    public void completeRefresh () {

        completeRefreshDelay(0);
    }
}
