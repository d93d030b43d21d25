package com.fennotix.framework.mvp.impl.presenter.activity;

import android.support.v7.widget.RecyclerView;

import com.fennotix.framework.mvp.api.contract.RecyclerContract;
import com.fennotix.framework.mvp.api.presenter.RecyclerPresenter;
import com.fennotix.framework.mvp.contract.view.IRecyclerView;
import com.fennotix.framework.mvp.imvp.vu.IRecycleViewVu;

/**
 * A presenter screen casts the presenter to RecyclerPresenter, so getPresenterClass must return
 * such a class; a vu screen (getVuClass set) takes the list from its vu instead.
 */
public abstract class RecyclerViewPresentActivity<V extends IRecycleViewVu> extends PresentActivityBase<V> implements RecyclerContract {

    /**
     * Null until setAdapter is called, and refreshAdapter skips the call then.
     */
    RecyclerView.Adapter recyclerAdapter;

    /**
     * 获取RecyclerView
     *
     * @return RecyclerView
     */
    public RecyclerView getRecyclerView () {

        if (getVuInstance() != null)
        { return getVuInstance().getRecyclerView(); }
        return ((RecyclerPresenter) getPresenter()).getRecyclerView();
    }

    public void reloadData () {

        ((RecyclerPresenter) getPresenter()).reload();
    }

    public void setAdapter (RecyclerView.Adapter adapter) {

        this.recyclerAdapter = adapter;
        if (getVuInstance() != null)
        { getVuInstance().getRecyclerView().setAdapter(adapter); }
        else
        { ((RecyclerPresenter) getPresenter()).setAdapter(adapter); }
    }

    /**
     * The long position is passed to the presenter unchanged.
     */
    public void scrollToPosition (long position) {

        if (getVuInstance() != null)
        { getVuInstance().getRecyclerView().scrollToPosition((int) position); }
        else
        { ((RecyclerPresenter) getPresenter()).scrollToPosition(position); }
    }

    /**
     * 刷新适配器数据，自己调用完成刷新需要自行复写方法
     * 复写使用此方法完成刷新
     */
    public void refreshAdapter () {

        if (recyclerAdapter != null)
        { recyclerAdapter.notifyDataSetChanged(); }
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

    /**
     * Names of these calls in the other presenter generation (presenter screens).
     */
    public RecyclerView getContentRecyclerView () {

        return getRecyclerView();
    }

    public void setRecyclerAdapter (RecyclerView.Adapter adapter) {

        setAdapter(adapter);
    }

    public void stopRefreshDelayed (long delayMillis) {

        ((IRecyclerView) getPresenter()).completeRefreshDelayed(delayMillis);
    }
}
