/*
 * Recycler adapter for ReportFragment's report grid. Every row gets a PrivilegeHolder built from
 * the same grid-item layout and the same fixed drawable.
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

class ReportAdapter extends RecyclerAdapter {
    final ReportFragment reportFragment;

    ReportAdapter(ReportFragment fragment,Context context, List dataList, RecyclerView recyclerView) {
        super(context, dataList, recyclerView);
        reportFragment = fragment;
    }

    @Override
    public RecyclerItemHolder createViewHolder(Context context, int position) {
        // The position argument is ignored, so all rows share one layout and one icon.
        View view = View.inflate(context, R.layout.item_privilege_grid, null);
        return new PrivilegeHolder(view, R.drawable.baobiao03_03);
    }

}
