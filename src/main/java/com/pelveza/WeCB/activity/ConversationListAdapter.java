/*
 * Recycler adapter for ConversationActivity's list that builds a ConversationViewHolder for every
 * view type.
 */
package com.pelveza.WeCB.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.fennotix.framework.ui.recycler.RecyclerAdapter;
import com.fennotix.framework.ui.recycler.RecyclerItemHolder;
import com.pelveza.WeCB.adapter.holder.ConversationViewHolder;

import java.util.List;

class ConversationListAdapter extends RecyclerAdapter {

    final ConversationActivity conversationActivity;

    ConversationListAdapter(ConversationActivity conversationActivity, Context context, List<?> items, RecyclerView rv) {
        super(context, items, rv);
        this.conversationActivity = conversationActivity;
    }

    @Override
    public RecyclerItemHolder createItem(Context context, int viewType) {
        // viewType is ignored, so every row uses the same holder layout.
        return ConversationViewHolder.create(context);
    }
}
