/*
 * RecyclerView fragment base that casts the presenter to RecyclerPresenter for each list call, so
 * getPresenterClass must return such a class. setAdapter sets the adapter directly on the
 * presenter's RecyclerView and keeps it for refreshRecyclerAdapter. getLayoutId is not overridden,
 * so subclasses still supply the layout.
 */
package com.fennotix.framework.mvp.impl.presenter.adapter;

import android.support.v7.widget.RecyclerView;

import com.fennotix.framework.mvp.api.contract.RecyclerContract;
import com.fennotix.framework.mvp.api.presenter.RecyclerPresenter;
import com.fennotix.framework.mvp.impl.presenter.activity.PresentFragmentBase;

public abstract class RecyclerFragmentPresenter extends PresentFragmentBase implements RecyclerContract {

    RecyclerView.Adapter recyclerAdapter;

    /**
     * Scrolling goes through the presenter's scrollToPosition, which takes the long position
     * unchanged.
     */
    public void setPosition (long pos) {

        ((RecyclerPresenter) getPresenter()).scrollToPosition(pos);
    }

    public void setAdapter (RecyclerView.Adapter adapter) {

        // The presenter exists only after onCreateView, so call this from onViewCreated or later.
        this.recyclerAdapter = adapter;
        ((RecyclerPresenter) getPresenter()).getRecyclerView().setAdapter(adapter);
    }

    /**
     * 刷新适配器数据，自己调用完成刷新需要自行复写方法
     * 复写使用此方法完成刷新
     */
    public void refreshRecyclerAdapter () {

        // Does nothing until setAdapter has run.
        if (recyclerAdapter != null)
        { recyclerAdapter.notifyDataSetChanged(); }
    }

    /**
     * 获取RecyclerView
     *
     * @return RecyclerView
     */
    public RecyclerView getRecyclerView () {

        // Fetched from the presenter on each call rather than cached here.
        return ((RecyclerPresenter) getPresenter()).getRecyclerView();
    }

    public void reload () {

        ((RecyclerPresenter) getPresenter()).reload();
    }
}
