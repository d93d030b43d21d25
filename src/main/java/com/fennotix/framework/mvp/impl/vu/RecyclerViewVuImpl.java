/*
 * Connects a RecyclerView to an optional swipe-to-refresh layout, empty view and error view, and
 * turns scroll stops and error taps into listener calls. initViews finds the views once and
 * attaches the scroll and click handlers. The listener fields are read only when an event fires,
 * so they can be set or replaced at any time after init. The visibility helpers swap the list with
 * the empty or error view, and do nothing when the layout lacks that view.
 */
package com.fennotix.framework.mvp.impl.vu;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennotix.framework.mvp.imvp.vu.IRecycleViewVu;
import com.fennotix.framework.ui.common.OnErrorViewClickListener;
import com.fennotix.framework.ui.recyclerview.interfaces.OnLastItemVisibleListener;
import com.galnelor.ViewIds;

/**
 * Vu of a RecyclerView (recycler_view), optionally inside a SwipeRefreshLayout (base_swipeLayout)
 * and next to an empty view (empty_view) and an error view (error_view).
 */
public class RecyclerViewVuImpl<C extends AbstractVu.CallBack> extends BaseVuImpl<C> implements IRecycleViewVu {
    /**
     * The list is used without a null check; the three views below may be null, and each method
     * that acts on them checks first.
     */
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    View emptyView;
    View errorView;
    OnLastItemVisibleListener lastItemVisibleListener;
    /**
     * Both listeners are looked up at event time; a null listener just drops the event.
     */
    OnErrorViewClickListener errorViewListener;
    /**
     * Created on the thread that builds the vu, so its delayed runnables run on that thread's
     * looper.
     */
    Handler handler = new Handler();

    @Override
    void initViews() {
        super.initViews();
        recyclerView = (RecyclerView) findViewById(ViewIds.recycler_view);
        refreshLayout = (SwipeRefreshLayout) findViewById(ViewIds.base_swipeLayout);
        emptyView = findViewById(ViewIds.empty_view);
        errorView = findViewById(ViewIds.error_view);
        // The click handler is attached only once, here; it forwards to whatever errorViewListener
        // holds at tap time.
        if (errorView != null) {
            errorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (errorViewListener != null) {
                        errorViewListener.onErrorViewClick(v);
                    }
                }
            });
        }
        // Example: with 20 items, a stop that leaves the child at adapter position 19 attached
        // calls onLastItemVisible. Nothing records earlier calls, so every later stop there calls
        // it again.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int state) {
                // Asks for more when scrolling stops while the last item is attached.
                if (state == RecyclerView.SCROLL_STATE_IDLE && lastItemVisibleListener != null
                        && view.getChildCount() > 0
                        && view.getChildAdapterPosition(view.getChildAt(view.getChildCount() - 1))
                        == view.getAdapter().getItemCount() - 1) {
                    lastItemVisibleListener.onLastItemVisible();
                }
            }
        });
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Does nothing when the layout has no swipe layout.
     */
    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(listener);
        }
    }

    /**
     * Pass null to stop the load-more calls.
     */
    public void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        lastItemVisibleListener = listener;
    }

    public void setErrorViewListener(OnErrorViewClickListener listener) {
        errorViewListener = listener;
    }

    /**
     * Shows the refreshing spinner, posted so that it works before the first layout too.
     */
    public void postRefresh() {
        if (refreshLayout != null) {
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setRefreshing(true);
                }
            });
        }
    }

    /**
     * Pending runnables are not cancelled, so a call made before a new postRefresh can end that
     * newer refresh when its delay runs out.
     */
    @Override
    public void completeRefreshDelay(long delayMillis) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
            }
        }, delayMillis);
    }

    /**
     * Shows the empty view instead of the list while the adapter has no items.
     */
    public void makeEmptyVisibility() {
        if (emptyView != null) {
            // A missing adapter counts as empty, so calling this before an adapter is set shows
            // the empty view.
            boolean empty = recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() == 0;
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
            recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Leaves the empty view as it is; the error view and the empty view are switched separately.
     */
    public void showErrorView() {
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the list whether or not it has items; makeEmptyVisibility then chooses between the
     * list and the empty view.
     */
    public void hideErrorView() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
