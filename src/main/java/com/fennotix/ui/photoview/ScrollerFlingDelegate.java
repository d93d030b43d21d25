package com.fennotix.ui.photoview;

import android.content.Context;
import android.widget.Scroller;

/**
 * Adapter class that provides an API which reflects that of {@link Scroller}.
 * <p/>
 * This is an implementation of {@code FlingDelegate} via {@link Scroller}.
 */
class ScrollerFlingDelegate extends FlingDelegate {
    /**
     * Scroller object for generating the animation values.
     */
    private Scroller scroller;

    /**
     * Construct an instance of this class.
     *
     * @param context Android context
     */
    public ScrollerFlingDelegate(Context context) {
        // Scroller only supplies position values; callers must poll computeScrollOffset and read
        // getCurrX/getCurrY to move anything.
        scroller = new Scroller(context);
    }

    @Override
    public void fling(int startX, int startY, int velocityX, int velocityY,
                      int minX, int maxX, int minY, int maxY, int overX, int overY) {
        // overX and overY are dropped because Scroller.fling takes no overscroll range, so the
        // fling stops exactly at the min and max bounds.
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
    }

    @Override
    public void forceFinished(boolean finished) {
        scroller.forceFinished(finished);
    }

    @Override
    public boolean computeScrollOffset() {
        return scroller.computeScrollOffset();
    }

    @Override
    public int getCurrX() {
        return scroller.getCurrX();
    }

    @Override
    public int getCurrY() {
        return scroller.getCurrY();
    }
}
