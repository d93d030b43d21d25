/*
 * Supplies the check-in list's rows by inflating item_work_checked_in into a WorkCheckedViewHolder
 * for each view type; the list and context go to RecyclerAdapter.
 */
package com.pelveza.WeCB.activity;

import android.content.Context;
import android.view.View;

import com.fennotix.framework.ui.recycler.RecyclerAdapter;
import com.fennotix.framework.ui.recycler.RecyclerItemHolder;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.WorkCheckedViewHolder;

import java.util.List;

class CheckInListAdapter extends RecyclerAdapter {
    final CheckInListActivity activity;

    CheckInListAdapter(CheckInListActivity activity, Context context, List list) {
        super(context, list);
        this.activity = activity;
    }

    @Override
    public RecyclerItemHolder createItem(Context context, int viewType) {
        // Inflated with no parent, so the root's layout params come from the RecyclerView and not
        // from the layout file.
        View view = View.inflate(context, R.layout.item_work_checked_in, null);
        return new WorkCheckedViewHolder(view);
    }
}
