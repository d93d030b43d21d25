package com.fennotix.framework.mvp.api.presenter;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

public interface SwipeListPresenter {

    ListView getListView();

    void setAdapter(BaseAdapter adapter);

    /**
     * Shows the refreshing indicator.
     */
    void reload();

    void scrollToPosition(long position);

    /**
     * Enables view again on its next pass through the message queue.
     */
    void postViewEnable(View view);
}
