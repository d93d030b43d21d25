package com.fennotix.framework.mvp.imvp.vu;

import android.widget.ListView;

/**
 * A vu built around one ListView inside a SwipeRefreshLayout.
 */
public interface ISwipeListVu extends IBaseVu {

    ListView getListView();

    void completeRefreshDelay(long delayMillis);
}
