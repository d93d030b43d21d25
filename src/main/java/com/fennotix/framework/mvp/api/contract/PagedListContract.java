/*
 * Two calls a paged list screen takes: set a BaseAdapter and refresh it.
 */
package com.fennotix.framework.mvp.api.contract;

import android.widget.BaseAdapter;

/**
 * A paged list screen.
 */
public interface PagedListContract {

    void setAdapter(BaseAdapter adapter);

    void refreshListAdapter();
}
