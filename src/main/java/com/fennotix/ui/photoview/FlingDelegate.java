package com.fennotix.ui.photoview;

/**
 * Source of fling positions: callers start a fling, then poll computeScrollOffset and read the
 * current position.
 */
public abstract class FlingDelegate {

    public abstract boolean computeScrollOffset();

    public abstract void fling(int startX, int startY, int velocityX, int velocityY,
                               int minX, int maxX, int minY, int maxY, int overX, int overY);

    public abstract void forceFinished(boolean finished);

    public abstract int getCurrX();

    public abstract int getCurrY();
}
