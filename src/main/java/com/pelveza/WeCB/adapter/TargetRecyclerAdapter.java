/*
 * Recycler adapter for member target cells that inflates item_member_target for each created
 * holder and wraps it in a TargetViewHolder.
 */
package com.pelveza.WeCB.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennotix.framework.ui.recycler.RecyclerAdapter;
import com.fennotix.framework.ui.recycler.RecyclerItemHolder;
import com.pelveza.WeCB.R;

import java.util.List;

public class TargetRecyclerAdapter extends RecyclerAdapter{

    public TargetRecyclerAdapter(Context context,List items, RecyclerView listView) {
        super(context,items, listView);
        context2 = context;
    }

    Context context2;

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    @Override
    public RecyclerItemHolder createItem(Context context, int type) {
        // With a null parent, the layout params of the inflated root are not applied.
        View convertView = View.inflate(context, R.layout.item_member_target, null);
        return new TargetViewHolder(this,convertView);
    }

    /**
     * Equals 24 × 60 × 60 × 1000, the milliseconds in one day.
     */
    long ONE_DAY_MILLIS = 86400000;
}
