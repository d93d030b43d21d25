/*
 * A vertical wheel whose position is the pair currentItem and scrollOffset: doScroll adds pixels
 * to the offset and turns each whole row passed into a change of currentItem. Drags feed doScroll
 * directly, while flings and snaps run a Scroller that the animation Runnable polls on a Handler,
 * passing each frame's difference to doScroll. A fling that ends is followed by a snap, and a snap
 * that ends calls finishScrolling, so scrolling listeners hear one start and one end per gesture.
 * Rows come from the view adapter per slot and are measured and drawn on each onDraw.
 */
package com.fennotix.timepicker.wheelView2;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.fennotix.timepicker.StyleableRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件. The adapter's rows are stacked with the current item in the middle; dragging or
 * flinging moves them, and when the wheel stops it snaps to the nearest row.
 */
public class WheelView extends View {

    /**
     * Rows shown when the height is not exact; also divides the height into item heights when rows
     * have none.
     */
    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    /**
     * Milliseconds a snap or animated move takes.
     */
    private static final int SNAP_DURATION = 300;

    private WheelAdapter viewAdapter;
    /**
     * Stays as set while the adapter has no items, then gets clamped when items come.
     */
    private int currentItem;
    private int visibleItems;
    private boolean cyclic;
    private int itemHeight;
    /** pixels the rows are moved down from the rest place of currentItem */
    private int scrollOffset;
    /**
     * True from onScrollingStarted until onScrollingFinished, so each is sent once per scroll.
     */
    private boolean scrolling;
    /**
     * True while the scroller runs a snap or animated move rather than a fling; decides whether
     * the animation ends with finishScrolling or with a snap.
     */
    private boolean snapping;
    /**
     * The scroller's previous y; both startScroll and fling start at y 0, so it is reset to 0
     * before each.
     */
    private int lastScrollY;

    /** drawn over the rows above and below the middle one, when the layout asks for it */
    private Drawable topShadow, bottomShadow;

    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    /**
     * The no-argument Handler uses the looper of the thread that builds the view, and the
     * animation runs there.
     */
    private final Handler handler = new Handler();
    /** row views by slot (offset from the middle), handed back to the adapter as convertView */
    private final SparseArray<View> rows = new SparseArray<View>();
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final List<OnWheelScrollingListener> scrollingListeners = new ArrayList<OnWheelScrollingListener>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.wheelView);
        visibleItems = a.getInt(StyleableRes.wheelView_visitCount, DEFAULT_VISIBLE_ITEMS);
        // Each shadow is loaded only when its draw flag is set, otherwise it stays null and is not
        // drawn.
        if (a.getBoolean(StyleableRes.wheelView_drawTopShadow, false))
            topShadow = a.getDrawable(StyleableRes.wheelView_topShadow);
        if (a.getBoolean(StyleableRes.wheelView_drawBottomShadow, false))
            bottomShadow = a.getDrawable(StyleableRes.wheelView_bottomShadow);
        a.recycle();
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, gestureListener);
    }

    public void setViewAdapter(WheelAdapter adapter) {
        if (viewAdapter != null)
            viewAdapter.unregisterDataSetObserver(dataObserver);
        viewAdapter = adapter;
        // Cached rows came from the old adapter's getView, so they are dropped rather than handed
        // to the new one as convertView.
        rows.clear();
        if (viewAdapter != null)
            viewAdapter.registerDataSetObserver(dataObserver);
        // Clamps the current item, re-measures the item height and relayouts a wrapping wheel for
        // the new adapter.
        dataObserver.onChanged();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /**
     * Rows shown by a wheel whose height wraps its content.
     */
    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * A cyclic wheel wraps the index around, others keep it within the items. Without items the
     * index is kept until an adapter brings them.
     */
    public void setCurrentItem(int index) {
        int count = getItemCount();
        if (count > 0)
            index = cyclic ? wrap(index, count) : Math.max(0, Math.min(index, count - 1));
        // Every call drops the offset, including doScroll's own call, which puts the remainder
        // back afterwards.
        scrollOffset = 0;
        // Listeners hear only a real change of index.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners)
                listener.onChanged(this, old, index);
        }
        invalidate();
    }

    /**
     * Animated, the rows roll to index and the scrolling listeners hear the start and the end.
     */
    public void setCurrentItem(int index, boolean animated) {
        if (!animated) {
            setCurrentItem(index);
            return;
        }
        // Sent first, so listeners get a start and an end even when nothing can animate.
        startScrolling();
        if (itemHeight == 0 || getItemCount() == 0) {
            setCurrentItem(index);
            finishScrolling();
        } else {
            scroller.forceFinished(true);
            // Going from item 5 to 3 with rows of 40 px and an offset of 10 moves the rows 2 * 40
            // - 10 = 70 px down, which doScroll turns into index 3 and offset 0.
            animateBy((currentItem - index) * itemHeight - scrollOffset);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollingListener listener) {
        scrollingListeners.add(listener);
    }

    /**
     * Lets a subclass draw over the middle slot.
     */
    protected int getItemHeight() {
        return itemHeight;
    }

    private int getItemCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemCount();
    }

    private static int wrap(int index, int count) {
        // Java's % keeps the sign, so adding count first makes negatives wrap: -1 with 12 items
        // gives 11.
        return (index % count + count) % count;
    }

    private View row(int slot, int index, int width) {
        // Reuses the view kept for this slot, so each slot keeps one view.
        View row = viewAdapter.getView(index, rows.get(slot), null);
        rows.put(slot, row);
        // Exact width and unspecified height let the row take its own height; drawing then moves
        // the canvas instead of the row.
        row.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        row.layout(0, 0, width, row.getMeasuredHeight());
        return row;
    }

    /**
     * The middle row's own height; rows without one share the wheel's height.
     */
    private void updateItemHeight(int width, int height) {
        // Only the middle row is measured, so rows of other heights are centred in slots of this
        // height.
        int h = getItemCount() > 0 && width > 0 ? row(0, currentItem, width).getMeasuredHeight() : 0;
        // E.g. no items and a height of 250 with 5 visible rows gives 50.
        itemHeight = h > 0 ? h : height / visibleItems;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        updateItemHeight(width, height);
        // E.g. rows of 48 px and 5 visible rows ask for 240, which resolveSize cuts to an AT_MOST
        // bound.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY)
            height = resolveSize(itemHeight * visibleItems, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemCount();
        int width = getWidth();
        if (count == 0 || width == 0)
            return;
        // Measured again on each draw, since the current item and so the middle row may have
        // changed.
        updateItemHeight(width, getHeight());
        if (itemHeight == 0)
            return;
        int middle = (getHeight() - itemHeight) / 2;
        // Rows on each side of the middle, with one more for a partly shown row: height 240 and
        // rows of 48 give middle 96 and slots -3..3.
        int half = getHeight() / itemHeight / 2 + 1;
        for (int slot = -half; slot <= half; slot++) {
            int index = currentItem + slot;
            if (cyclic)
                index = wrap(index, count);
            else if (index < 0 || index >= count)
                continue;
            View row = row(slot, index, width);
            canvas.save();
            canvas.translate(0, middle + slot * itemHeight + scrollOffset
                    + (itemHeight - row.getMeasuredHeight()) / 2);
            row.draw(canvas);
            canvas.restore();
        }
        if (topShadow != null) {
            // Shadows cover the slots above and below the middle row and are drawn over the rows.
            topShadow.setBounds(0, 0, width, middle);
            topShadow.draw(canvas);
        }
        if (bottomShadow != null) {
            bottomShadow.setBounds(0, middle + itemHeight, width, getHeight());
            bottomShadow.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touch to other views.
        if (!isEnabled() || getItemCount() == 0)
            return false;
        // An up that ends a drag or a tap gets a snap here; a fling's up returns true, and its
        // animation snaps when the fling ends.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP)
            snap();
        return true;
    }

    /**
     * Moves the rows by delta pixels; each whole row passed moves the current item by one.
     */
    private void doScroll(int delta) {
        int count = getItemCount();
        if (itemHeight == 0 || count == 0)
            return;
        scrollOffset += delta;
        // Division truncates toward zero, so the offset left stays within one row either way: rows
        // of 40, offset 90 gives 2 rows passed and 10 left, offset -50 gives -1 and -10.
        int passed = scrollOffset / itemHeight;
        int index = currentItem - passed;
        if (cyclic) {
            index = wrap(index, count);
        } else if (index < 0) {
            // At an end only the rows up to that end are used and the rest stays in the offset:
            // item 1, offset 130 and rows of 40 give index 0 and offset 90.
            passed = currentItem;
            index = 0;
        } else if (index >= count) {
            passed = currentItem - count + 1;
            index = count - 1;
        }
        int offset = scrollOffset - passed * itemHeight;
        // setCurrentItem tells the listeners and zeroes the offset, so the remainder is put back
        // after it.
        setCurrentItem(index);
        scrollOffset = offset;
        // past either end a wheel that does not wrap moves half a row at most
        if (!cyclic && ((index == 0 && offset > itemHeight / 2) || (index == count - 1 && offset < -itemHeight / 2))) {
            // E.g. rows of 40 and an offset of 90 at item 0 stop at 20; a fling stops here and
            // then snaps back, while a snap runs on to its end.
            scrollOffset = offset > 0 ? itemHeight / 2 : -itemHeight / 2;
            if (!snapping)
                scroller.forceFinished(true);
        }
        invalidate();
    }

    /**
     * Rolls to the nearest whole row.
     */
    private void snap() {
        int offset = scrollOffset;
        // Past half a row the wheel rolls on to the next row unless it is at an end of a wheel
        // that does not wrap: rows of 40, offset 25 at item 3 becomes -15, and moving 15 px lands
        // on item 2 with offset 0.
        if (offset > itemHeight / 2 && (cyclic || currentItem > 0))
            offset -= itemHeight;
        else if (offset < -itemHeight / 2 && (cyclic || currentItem < getItemCount() - 1))
            offset += itemHeight;
        animateBy(-offset);
    }

    private void animateBy(int distance) {
        if (distance == 0) {
            // Nothing to animate, so the scroll ends at once and listeners hear the end.
            finishScrolling();
            return;
        }
        lastScrollY = 0;
        snapping = true;
        scroller.startScroll(0, 0, 0, distance, SNAP_DURATION);
        // Drops a pending frame so only one animation loop runs.
        handler.removeCallbacks(animation);
        handler.post(animation);
    }

    private void startScrolling() {
        if (!scrolling) {
            scrolling = true;
            for (OnWheelScrollingListener listener : scrollingListeners)
                listener.onScrollingStarted(this);
        }
    }

    private void finishScrolling() {
        if (scrolling) {
            scrolling = false;
            for (OnWheelScrollingListener listener : scrollingListeners)
                listener.onScrollingFinished(this);
        }
        // Redraws even when no scroll was under way.
        invalidate();
    }

    private final Runnable animation = new Runnable() {
        @Override
        public void run() {
            // Passes only the pixels moved since the previous frame, as doScroll adds to the
            // offset.
            if (scroller.computeScrollOffset()) {
                int y = scroller.getCurrY();
                doScroll(y - lastScrollY);
                lastScrollY = y;
            }
            if (!scroller.isFinished()) {
                // Polls again about every 10 ms until the scroller is done.
                handler.postDelayed(this, 10);
            } else if (snapping) {
                snapping = false;
                finishScrolling();
            } else {
                // A finished fling always rolls to the nearest row, whose own end then calls
                // finishScrolling.
                snap();
            }
        }
    };

    private final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // Touching stops any fling or snap and leaves the rows where they are.
            scroller.forceFinished(true);
            handler.removeCallbacks(animation);
            snapping = false;
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            startScrolling();
            // distanceY is the previous position minus the current one, so it is negated to make
            // the rows follow the finger.
            doScroll((int) -distanceY);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            startScrolling();
            lastScrollY = 0;
            // Bounds this wide never stop a fling; the ends of a wheel that does not wrap are kept
            // by doScroll.
            scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
            handler.removeCallbacks(animation);
            handler.post(animation);
            return true;
        }
    };

    /**
     * Keeps the current item within a changed adapter. Only a wheel that wraps its rows changes
     * size with them.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Keeping the same index only clamps it to the new count and zeroes the offset: 30
            // with 28 items becomes 27, and listeners hear 30 to 27.
            setCurrentItem(currentItem);
            updateItemHeight(getWidth(), getHeight());
            ViewGroup.LayoutParams params = getLayoutParams();
            if (params == null || params.height == ViewGroup.LayoutParams.WRAP_CONTENT)
                requestLayout();
        }
    };
}
