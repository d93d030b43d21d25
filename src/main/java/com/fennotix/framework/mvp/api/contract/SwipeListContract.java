package com.fennotix.framework.mvp.api.contract;

import android.widget.BaseAdapter;
import android.widget.ListView;

/**
 * A screen with a ListView inside a SwipeRefreshLayout.
 */
public interface SwipeListContract {

    void setAdapter(BaseAdapter adapter);

    ListView getListView();
}
