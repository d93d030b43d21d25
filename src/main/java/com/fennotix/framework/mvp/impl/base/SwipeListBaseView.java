/*
 * ListView screen inside a SwipeRefreshLayout that also triggers load more. It registers itself as
 * the list's scroll listener: onScroll records whether the last item is in view, and
 * onScrollStateChanged calls loadMoreListener once scrolling stops there. Both events go first to
 * an optional scrollListener. A pull refresh starts with a posted SwipeRefreshRunnable and ends
 * with message 1 to SwipeHandler. When a subclass opts in with hasBottomLayout, it adds a footer
 * whose clicks go to onClick.
 */
package com.fennotix.framework.mvp.impl.base;

import android.content.Context;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.fennotix.framework.mvp.contract.view.ISwipeListView;
import com.fennotix.framework.ui.bottomlayout.BaseBottomLayout;
import com.fennotix.framework.ui.bottomlayout.BottomLayout;
import com.fennotix.framework.ui.bottomlayout.BottomState;
import com.fennotix.framework.ui.listener.Refreshable;
import com.galnelor.ViewIds;

/**
 * Swipelayout的listview基类
 */
public class SwipeListBaseView extends AdapterBaseView implements AbsListView.OnScrollListener, ISwipeListView {
    /**
     * Updated on every scroll event, but only while a loadMoreListener is set; read when scrolling
     * stops.
     */
    boolean lastItemVisible;
    ListView listView;
    SwipeRefreshLayout refreshLayout;
    Refreshable loadMoreListener;
    /**
     * Extra scroll listener that receives every event before the load-more check.
     */
    AbsListView.OnScrollListener scrollListener;
    protected BaseBottomLayout bottomLayout;

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        if (refreshLayout != null)
            refreshLayout.setOnRefreshListener(listener);
    }

    @Override
    public void setAdapter(BaseAdapter adapter) {
        // Needs inflation first; listView is null until then, or when the layout lacks
        // base_adapter_view.
        listView.setAdapter(adapter);
    }

    @Override
    public void reload() {
        startRefreshing();
    }

    @Override
    public void scrollToPosition(long position) {
        // Goes to AdapterBaseView.setPosition, which selects the row in this same list, because
        // both fields are found by base_adapter_view.
        setPosition(position);
    }

    @Override
    public void postViewEnable(View view) {
        // Posted with no delay, so the view is re-enabled after the current work on its queue.
        view.post(new EnableViewRunnable(this, view));
    }

    public void setBottomState(BottomState state) {
        if (bottomLayout != null)
            bottomLayout.setState(state);
    }

    @SuppressWarnings("rawtypes")
    public void setLoadMoreListener(Refreshable loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * 延时下拉刷新的结束的动画
     */
    @Override
    public void completeRefreshDelayed(long delayMillis) {
        // Message 1 is the code SwipeHandler reads to stop the spinner.
        swipeHandler.sendEmptyMessageDelayed(1, delayMillis);
    }

    @Override
    public void inflateView(Context context, int layoutId, ViewGroup parentViewGroup) {
        super.inflateView(context, layoutId, parentViewGroup);
        // The same view as the parent's adapterView, cast to ListView; the cast throws if it is
        // another kind of AdapterView.
        listView = (ListView) getRootView().findViewById(ViewIds.base_adapter_view);
        refreshLayout = (SwipeRefreshLayout) getRootView().findViewById(ViewIds.base_swipeLayout);
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeColors(getRootView().getResources().getColor(android.R.color.holo_red_light),
                    getContext().getResources().getColor(android.R.color.holo_purple), getContext().getResources()
                            .getColor(android.R.color.holo_green_light));
        }
        if (listView != null)
            listView.setOnScrollListener(this);
        if (hasBottomLayout()) {
            bottomLayout = createBottomLayout();
            bottomLayout.setFocusableInTouchMode(false);
            // Unlike in ListBaseView, this footer is added as a selectable row.
            listView.addFooterView(bottomLayout);
            // Footer taps land in onClick, which passes them to the setClickListener listener.
            bottomLayout.setOnClickListener(this);
        }
    }

    /*********************************swipelayout**********************************/

    @Override
    public ListView getListView() {
        return listView;
    }

    /*************************layout***************************/

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null)
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        // With 20 items, first visible 15 and 4 visible, 19 >= 19, so the last item counts as
        // visible; the minus one lets this pass one row before the end. An empty list never
        // counts.
        if (loadMoreListener != null)
            lastItemVisible = totalItemCount > 0 && (firstVisibleItem + visibleItemCount >= totalItemCount - 1);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null)
            scrollListener.onScrollStateChanged(view, scrollState);
        // Load more fires only when scrolling reaches idle, so it runs each time scrolling stops
        // at the end, not on every scroll frame.
        if (scrollState == SCROLL_STATE_IDLE && loadMoreListener != null && lastItemVisible) {
            logDebugSelf("onLastItemVisible");
            loadMoreListener.refresh();
        }
    }

    public SwipeRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public BaseBottomLayout getBottomLayout() {
        return bottomLayout;
    }

    public boolean hasBottomLayout() {
        // Returns false, so no footer is made unless a subclass overrides this.
        return false;
    }

    /**
     * 子类可以复写来自定义bottomlayout.默认为create
     * 
     * @return BaseBottomLayout;
     */
    public BaseBottomLayout createBottomLayout() {
        return BottomLayout.createBottomLayout(getContext());
    }

    public void refreshBottomLayout() {
        if (bottomLayout != null) {
            bottomLayout.refreshBottomView();
        }
    }

    public void startRefreshing() {
        // Needs the refresh layout to exist; the post starts the spinner on the UI queue after the
        // current work.
        getRefreshLayout().post(new SwipeRefreshRunnable(this));
    }

    /**
     * Built at construction, so it binds to the constructing thread's Looper.
     */
    private Handler swipeHandler = new SwipeHandler(this);

    @Override
    public void completeRefresh() {
        //发一个消息加载下拉结束
        completeRefreshDelayed(0);
    }

}
