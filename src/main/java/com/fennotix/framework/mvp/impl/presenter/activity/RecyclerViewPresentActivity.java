package com.fennotix.framework.mvp.impl.presenter.activity;

import android.support.v7.widget.RecyclerView;

import com.fennotix.framework.mvp.api.contract.RecyclerContract;
import com.fennotix.framework.mvp.api.presenter.RecyclerPresenter;

/**
 * Every method casts the presenter to RecyclerPresenter, so getPresenterClass must return such a
 * class.
 */
public abstract class RecyclerViewPresentActivity extends PresentActivityBase implements RecyclerContract {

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

        return ((RecyclerPresenter) getPresenter()).getRecyclerView();
    }

    public void reloadData () {

        ((RecyclerPresenter) getPresenter()).reload();
    }

    public void setAdapter (RecyclerView.Adapter adapter) {

        this.recyclerAdapter = adapter;
        ((RecyclerPresenter) getPresenter()).setAdapter(adapter);
    }

    /**
     * The long position is passed to the presenter unchanged.
     */
    public void scrollToPosition (long position) {

        ((RecyclerPresenter) getPresenter()).scrollToPosition(position);
    }

    /**
     * 刷新适配器数据，自己调用完成刷新需要自行复写方法
     * 复写使用此方法完成刷新
     */
    public void refreshAdapter () {

        if (recyclerAdapter != null)
        { recyclerAdapter.c(); }
    }
}
