/*
 * Supplies the rows for ManagerFragment's privilege list. Each row is a PrivilegeHolder over an
 * inflated item_report_list layout, with the ic_apps_grey600_24dp drawable passed in. The data is
 * the fragment's shared privileges list, which is refreshed after it changes.
 */
package com.pelveza.WeCB.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennotix.framework.ui.recycler.RecyclerAdapter;
import com.fennotix.framework.ui.recycler.RecyclerItemHolder;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.PrivilegeHolder;

import java.util.List;

class PrivilegeAdapter extends RecyclerAdapter {

    final ManagerFragment fragment;

    PrivilegeAdapter(ManagerFragment fragment, Context context, List data, RecyclerView
            recyclerView) {
        super(context, data, recyclerView);
        this.fragment = fragment;
    }

    @Override
    public RecyclerItemHolder createViewHolder(Context context, int viewType) {
        View root = View.inflate(context, R.layout.item_report_list, null);
        return new PrivilegeHolder(root, R.drawable.ic_apps_grey600_24dp);
    }
}
