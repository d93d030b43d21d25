package com.fennotix.framework.ui.AdapterViewBase.ListView;

import android.view.View;
import android.widget.AdapterView;

/**
 * Holder of one row of a CommonAdapter: it names the row layout, finds the row's views once, and
 * binds an item to them for each position.
 */
public interface IListViewHolder<T> {

    int getLayoutId();

    void setAdapterView(AdapterView adapterView);

    /**
     * Called once with the inflated row.
     */
    void bindView(View convertView, int viewType);

    void bindData(int position, T item, int viewType);
}
