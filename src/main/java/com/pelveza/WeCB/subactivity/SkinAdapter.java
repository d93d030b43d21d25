/*
 * Backs the skin list RecyclerView: each row is inflated from item_skin and wrapped in a
 * SkinListViewHolder that holds the activity, whatever the view type.
 */
package com.pelveza.WeCB.subactivity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennotix.framework.ui.recycler.RecyclerAdapter;
import com.fennotix.framework.ui.recycler.RecyclerItemHolder;
import com.pelveza.WeCB.R;

import java.util.List;

class SkinAdapter extends RecyclerAdapter {
    final SkinActivity activity;
    
    SkinAdapter(SkinActivity skinActivity, Context context, List<?> list, RecyclerView recyclerView) {
        super(context, list, recyclerView);
        activity = skinActivity;
    }
    
    @Override
    public RecyclerItemHolder createItem(Context context, int viewType) {
        View v = View.inflate(context, R.layout.item_skin, null);
        // The activity is passed on so each holder can attach the activity's downloadClickListener
        // to its download text.
        return new SkinListViewHolder(activity, v);
    }
}
