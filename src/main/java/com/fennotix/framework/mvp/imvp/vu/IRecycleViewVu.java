package com.fennotix.framework.mvp.imvp.vu;

import android.support.v7.widget.RecyclerView;

/**
 * A vu built around one RecyclerView that can be pulled to refresh.
 */
public interface IRecycleViewVu extends IBaseVu {

    RecyclerView getRecyclerView();

    void completeRefreshDelay(long delayMillis);
}
