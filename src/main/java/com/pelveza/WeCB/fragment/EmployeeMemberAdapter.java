/*
 * Recycler adapter for the employee member grid: it holds a list of strings and, for every view
 * type, inflates item_employee_member and wraps the view in a TeamEmployeeViewHolder.
 */
package com.pelveza.WeCB.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennotix.framework.ui.recycler.RecyclerAdapter;
import com.fennotix.framework.ui.recycler.RecyclerItemHolder;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.TeamEmployeeViewHolder;

import java.util.List;

class EmployeeMemberAdapter extends RecyclerAdapter {
    /**
     * Back-reference to the owning fragment, kept for the adapter's lifetime; createItem does not
     * read it.
     */
    final EmployeeMemberFragment fragment;

    EmployeeMemberAdapter(EmployeeMemberFragment fragment, Context context, List<String> items,
                          RecyclerView recyclerView) {
        super(context, items, recyclerView);
        this.fragment = fragment;
    }


    @Override
    public RecyclerItemHolder createItem(Context context, int viewType) {
        // A null parent is passed, so the inflated row takes no layout params from the
        // RecyclerView at this point.
        View view = View.inflate(context, R.layout.item_employee_member, null);
        return new TeamEmployeeViewHolder(view);
    }
}
