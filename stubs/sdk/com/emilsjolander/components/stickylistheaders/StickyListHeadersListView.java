// Stand-in for the customised StickyListHeaders library's list view
// (com.emilsjolander.components.stickylistheaders), which no registry serves. A ListView that shows
// the adapter's rows and, pinned at its top, the header of the top row when the adapter is a
// StickyListHeadersAdapter. A tap on that header goes to the header click listener; stopping a
// scroll with the last row shown asks the loading-more listener for the next page.
package com.emilsjolander.components.stickylistheaders;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class StickyListHeadersListView extends ListView {

    public interface OnHeaderClickListener {
        void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition, long headerId,
                boolean currentlySticky);
    }

    public interface OnLoadingMoreLinstener {
        void OnLoadingMore();
    }

    private StickyListHeadersAdapter headerAdapter;
    private View header;
    private int headerPosition;
    private long headerId;
    private boolean headerPressed;
    private OnHeaderClickListener headerClickListener;
    private OnLoadingMoreLinstener loadingMoreListener;
    private OnScrollListener scrollListener;

    public StickyListHeadersListView(Context context) {
        this(context, null);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && loadingMoreListener != null && getCount() > 0
                        && getLastVisiblePosition() == getCount() - 1) {
                    loadingMoreListener.OnLoadingMore();
                }
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (scrollListener != null) {
                    scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        headerAdapter = adapter instanceof StickyListHeadersAdapter ? (StickyListHeadersAdapter) adapter : null;
        header = null;
        super.setAdapter(adapter);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        scrollListener = l;
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        headerClickListener = listener;
    }

    public void setLoadingMoreListener(OnLoadingMoreLinstener listener) {
        loadingMoreListener = listener;
    }

    /**
     * Only a pinned header is drawn, over the top row; the StickyListHeaders library also shows
     * each section's header inline above its first row and pushes the pinned one up as the next
     * section's header reaches it, and this stub does neither.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int position = getFirstVisiblePosition() - getHeaderViewsCount();
        if (headerAdapter == null || position < 0 || position >= headerAdapter.getCount()) {
            header = null;
            return;
        }
        long id = headerAdapter.getHeaderId(position);
        if (header == null || id != headerId) {
            header = headerAdapter.getHeaderView(position, header, this);
            headerId = id;
            header.measure(MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(),
                    MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
        headerPosition = position;
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        header.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean onHeader = header != null && ev.getY() < getPaddingTop() + header.getHeight();
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            headerPressed = onHeader;
        }
        if (!headerPressed) {
            return super.dispatchTouchEvent(ev);
        }
        if (ev.getAction() == MotionEvent.ACTION_UP && onHeader && headerClickListener != null) {
            // currentlySticky is always true here, since the stub has no inline headers to tap.
            headerClickListener.onHeaderClick(this, header, headerPosition, headerId, true);
        }
        return true;
    }
}
