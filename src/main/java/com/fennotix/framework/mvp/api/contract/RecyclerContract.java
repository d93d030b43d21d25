package com.fennotix.framework.mvp.api.contract;

import android.support.v7.widget.RecyclerView;

/**
 * A screen built around one RecyclerView.
 */
public interface RecyclerContract {

    void setAdapter(RecyclerView.Adapter adapter);

    RecyclerView getRecyclerView();
}
