/*
 * Base view for a RecyclerView inside a SwipeRefreshLayout, with optional empty, error and
 * progress views found by fixed ids after the parent inflation. Item clicks are stored and handed
 * to any RecyclerAdapter, whether the adapter is set before or after the listener. Load more comes
 * from RecyclerScrollListener, which calls loadMoreListener when scrolling stops at the last item.
 * A pull refresh ends with message 257 to RecyclerHandler. Taps on the empty and error views come
 * through the inherited onClick and go to emptyListener or errorClickListener.
 */
package com.fennotix.framework.mvp.impl.base;

import android.content.Context;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fennotix.framework.mvp.contract.view.IRecyclerView;
import com.fennotix.framework.ui.attach.ViewAttacher;
import com.fennotix.framework.ui.listener.OnViewClickListener;
import com.fennotix.framework.ui.listener.OnItemClickListener;
import com.fennotix.framework.ui.recycler.RecyclerAdapter;
import com.fennotix.framework.ui.listener.Refreshable;
import com.galnelor.ViewIds;

/**
 *RecyclerView的基类
 */
public class RecyclerBaseView extends DialogBaseView implements IRecyclerView {

    protected RecyclerView recyclerView;

    /**
     * Optional: every method here checks it for null first, so a layout without base_swipeLayout
     * simply has no pull refresh.
     */
    SwipeRefreshLayout refreshLayout;
    /**
     * Read by RecyclerScrollListener; set through setLoadMoreListener or setRefreshable.
     */
    Refreshable loadMoreListener;
    View emptyView,errorView;
    ViewAttacher errorClickListener;
    OnViewClickListener emptyListener;
    protected View progressView;

    @Override
    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        if (refreshLayout!=null)
            refreshLayout.setOnRefreshListener(listener);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Needs inflation first, since recyclerView is null until then.
        recyclerView.setAdapter(adapter);
        // Applies a listener given earlier, so for a RecyclerAdapter the order of
        // setOnItemClickListener and setAdapter does not matter.
        if (itemClickListener != null && adapter instanceof RecyclerAdapter) {
            ((RecyclerAdapter) adapter).setClickListener(itemClickListener);
        }
    }

    /**
     * Kept so that setAdapter can attach it to an adapter set later.
     */
    OnItemClickListener itemClickListener;

    /**
     * The item clicks of the list's adapter, given now or when the adapter is set.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
        if (recyclerView.getAdapter() instanceof RecyclerAdapter) {
            ((RecyclerAdapter) recyclerView.getAdapter()).setClickListener(listener);
        }
    }

    @Override
    public void setRefreshable(Refreshable refreshable) {
        setLoadMoreListener(refreshable);
    }

    @Override
    public void reload() {
        startRefreshing();
    }

    @Override
    public void scrollToPosition(long position) {
        // The long position is narrowed to int.
        recyclerView.scrollToPosition((int) position);
    }

    @Override
    public void setPosition(long position) {
        scrollToPosition(position);
    }

    @Override
    public void notifyDataChanged() {
        // Does nothing until an adapter has been set.
        if (recyclerView.getAdapter() != null)
            recyclerView.getAdapter().notifyDataSetChanged();
    }

    public void setErrorClickListener(ViewAttacher errorClickListener){
        this.errorClickListener = errorClickListener;
    }

    @Override
    public void setLoadMoreListener(Refreshable loadMoreListener){
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * 延时下拉刷新的结束的动画
     */
    @Override
    public void completeRefreshDelayed(long delayMillis) {
        // 257 is the code RecyclerHandler reads to stop the swipe refresh spinner.
        recyclerHandler.sendEmptyMessageDelayed(257,delayMillis);
    }

    @Override
    protected void inflateView(Context context, int layoutId, ViewGroup parentViewGroup) {
        super.inflateView(context,layoutId,parentViewGroup);
        // The cast and the addOnScrollListener call below need recycler_view in the layout, so
        // this id is required; the other ids are optional.
        recyclerView = (RecyclerView) getRootView().findViewById(ViewIds.recycler_view);
        // The listener is a field initialized at construction, so it already exists when inflation
        // attaches it here.
        recyclerView.addOnScrollListener(scrollListener);
        progressView = getRootView().findViewById(ViewIds.view_progressing);
        refreshLayout = (SwipeRefreshLayout) getRootView().findViewById(ViewIds.base_swipeLayout);
        emptyView = findView(ViewIds.empty_view);
        if (emptyView!=null)
            emptyView.setOnClickListener(RecyclerBaseView.this);
        errorView = findView(ViewIds.error_view);
        if (errorView!=null){
            errorView.setOnClickListener(RecyclerBaseView.this);
        }
        if (refreshLayout!=null){
            refreshLayout.setColorSchemeColors(getRootView().getResources().getColor(android.R.color.holo_red_light), getContext().getResources().getColor(android.R.color.holo_purple), getContext().getResources().getColor(android.R.color.holo_green_light));
        }
    }

    /*********************************swipelayout**********************************/


    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Older name of getRecyclerView.
     */
    public RecyclerView getAdapterView() {
        // Returns a RecyclerView, unlike AdapterBaseView's method of the same name, which returns
        // an AdapterView.
        return recyclerView;
    }

    public SwipeRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick first passes the click to the listener given with setClickListener; the
        // empty and error views are then dispatched by id.
        if (v.getId()== ViewIds.empty_view){
            if(emptyListener!=null)
                emptyListener.onClick(v);
        }else if (v.getId()== ViewIds.error_view){
            if (errorClickListener!=null)
                errorClickListener.attachView(errorView);
        }
    }

    /*************************layout***************************/


    public void updateEmptyState() {
        if (emptyView!=null){
            // A count of 0 counts as empty: 0 items shows the empty view and hides the list with
            // GONE, while any other count does the reverse. An adapter must be set before this is
            // called.
            if (getRecyclerView().getAdapter().getItemCount()==0) {
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void showError() {
        // Does nothing without an error view; otherwise the list is GONE while the error view
        // shows.
        if (errorView!=null){
            recyclerView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
        }
    }

    public void hideError() {
        if (errorView!=null){
            recyclerView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * Older names of showError/hideError: the view shown when nothing could be loaded, whose tap
     * goes to the error click listener.
     */
    public void showEmptyView() {
        showError();
    }

    public void hideEmptyView() {
        hideError();
    }

    public void startRefreshing() {
        // Posted so that setRefreshing(true) runs on the layout's UI queue after the current work;
        // nothing happens when the layout is missing.
        if (refreshLayout!=null)
            refreshLayout.post(new RecyclerRefreshRunnable(this));
    }

    RecyclerView.OnScrollListener scrollListener = new RecyclerScrollListener(this);

    /**
     * Built at construction, so it binds to the constructing thread's Looper.
     */
    private Handler recyclerHandler = new RecyclerHandler(this);

    /**
     * A zero delay still goes through the handler queue, so the spinner stops after the current
     * work.
     */
    @Override
    public void completeRefresh() {
        //发一个消息加载下拉结束
        completeRefreshDelayed(0);
    }


}
