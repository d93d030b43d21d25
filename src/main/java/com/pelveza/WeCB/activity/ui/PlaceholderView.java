/*
 * Placeholder view whose completeRefresh passes the delay in milliseconds to the inherited
 * completeRefreshDelayed.
 */
package com.pelveza.WeCB.activity.ui;

import com.fennotix.framework.mvp.impl.base.RecyclerBaseView;

/**
 * <p/>
 * 描述：占位视图
 */

public class PlaceholderView extends RecyclerBaseView {

    public void completeRefresh(long delayMillis) {
        completeRefreshDelayed(delayMillis);
    }
}
