/*
 * Connects a ListView inside a SwipeRefreshLayout to refresh, item-click and load-more listeners,
 * plus an optional empty view. initViews has to run first, because every other method uses the
 * views it finds. The list and the swipe layout are used without null checks, so the layout must
 * contain both. Load-more is split across two callbacks: onScroll records whether the end of the
 * list is in view, and the next idle state reads that flag.
 */
package com.fennotix.framework.mvp.impl.vu;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fennotix.framework.mvp.imvp.vu.ISwipeListVu;
import com.fennotix.framework.ui.recyclerview.interfaces.OnLastItemVisibleListener;
import com.galnelor.ViewIds;

/**
 * Vu of a ListView (base_adapter_view) inside a SwipeRefreshLayout (base_swipeLayout), optionally
 * next to an empty view (empty_view).
 */
public class SwipeListVuImpl<C extends AbstractVu.CallBack> extends BaseVuImpl<C> implements ISwipeListVu {
    ListView listView;
    SwipeRefreshLayout refreshLayout;
    View emptyView;
    OnLastItemVisibleListener lastItemVisibleListener;
    /**
     * Rewritten on each onScroll and read when scrolling stops; false while the list has no items.
     */
    boolean lastItemVisible;
    Handler handler = new Handler();

    @Override
    void initViews() {
        super.initViews();
        listView = (ListView) findViewById(ViewIds.base_adapter_view);
        refreshLayout = (SwipeRefreshLayout) findViewById(ViewIds.base_swipeLayout);
        emptyView = findViewById(ViewIds.empty_view);
        // A ListView keeps only one scroll listener, so setting another one on the list later
        // removes this one and stops load-more.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Asks once per stop, when the stop leaves the last item in view.
                if (scrollState == SCROLL_STATE_IDLE && lastItemVisible && lastItemVisibleListener != null) {
                    lastItemVisibleListener.onLastItemVisible();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: with 30 items, first visible 22 and 8 visible, 22 + 8 = 30 reaches the
                // total, so the end counts as visible.
                lastItemVisible = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
            }
        });
    }

    @Override
    public ListView getListView() {
        return listView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Needs the swipe layout to be present in the layout.
     */
    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        refreshLayout.setOnRefreshListener(listener);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        lastItemVisibleListener = listener;
    }

    /**
     * Shows the refreshing spinner, posted so that it works before the first layout too.
     */
    public void postRefresh() {
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
            }
        });
    }

    /**
     * Pending runnables are not cancelled, so an earlier call can end a refresh started after it.
     */
    @Override
    public void completeRefreshDelay(long delayMillis) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(false);
            }
        }, delayMillis);
    }

    /**
     * Shows the empty view instead of the list while the adapter has no items.
     */
    public void makeEmptyVisibility() {
        if (emptyView != null) {
            // Uses the adapter's isEmpty; a missing adapter counts as empty.
            boolean empty = listView.getAdapter() == null || listView.getAdapter().isEmpty();
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
            listView.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }
}
