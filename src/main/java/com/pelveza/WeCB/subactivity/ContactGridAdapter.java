/*
 * RecyclerView adapter for ContactGridActivity that creates each item holder through
 * ContactViewHolder.create, whatever the view type. The RecyclerAdapter base class is given the
 * context, data list and RecyclerView.
 */
package com.pelveza.WeCB.subactivity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.fennotix.framework.ui.recycler.RecyclerAdapter;
import com.fennotix.framework.ui.recycler.RecyclerItemHolder;
import com.pelveza.WeCB.adapter.holder.ContactViewHolder;

import java.util.List;

class ContactGridAdapter extends RecyclerAdapter {
    final ContactGridActivity activity;
    
    ContactGridAdapter(ContactGridActivity contactGridActivity, Context context, List data,
            RecyclerView recyclerView) {
        super(context, data, recyclerView);
        activity = contactGridActivity;
    }

    @Override
    public RecyclerItemHolder createItem(Context context, int viewType) {
        return ContactViewHolder.create(context);
    }
}
