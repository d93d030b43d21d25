/*
 * The same pair of calls as PagedListContract, for a pull-to-refresh list screen.
 */
package com.fennotix.framework.mvp.api.contract;

import android.widget.BaseAdapter;

/**
 * A pull-to-refresh list screen.
 */
public interface PtrListContract {

    void setAdapter(BaseAdapter adapter);

    void refreshListAdapter();
}
