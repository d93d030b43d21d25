/*
 * Abstract RecyclerView adapter for chat messages. Each bind gives the ChatMessageViewHolder the
 * message at the next data position, or null for the last item, before the base binding runs.
 * refreshVisibleItems asks every holder currently attached to the layout manager to reload its
 * image.
 */
package com.pelveza.WeCB.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennotix.framework.ui.recycler.RecyclerAdapter;
import com.fennotix.framework.ui.recycler.RecyclerItemHolder;
import com.pelveza.WeCB.adapter.holder.ChatMessageViewHolder;
import com.pelveza.WeCB.db.message.MessageEntity;

import java.util.List;

public abstract class MessageAdapter2 extends RecyclerAdapter {

    @SuppressWarnings("unchecked")
    public MessageAdapter2(Context context, List data, RecyclerView recyclerView) {
        super(context, data, recyclerView);
    }

    @Override
    public void bindItem(RecyclerItemHolder holder, int position, int itemPosition) {
        // With 5 items, position 4 gets null and position 2 gets item 3.
        MessageEntity next = position == (getItemCount() - 1) ? null :
                (MessageEntity) getItem(position + 1);
        ((ChatMessageViewHolder) holder).setLastMessage(next);
        super.bindItem(holder, position, itemPosition);
    }

    /** 对当前显示的Image进行重新加载 */
    public void refreshVisibleItems() {
        // Only the children the layout manager has attached are walked, not the whole data set.
        int count = recyclerView.getLayoutManager().getChildCount();
        for (int i = 0; i < count; i++) {
            View view = recyclerView.getLayoutManager().getChildAt(i);
            ChatMessageViewHolder holder = (ChatMessageViewHolder) recyclerView.getChildViewHolder
                    (view);
            holder.reloadImage();
        }
    }
}
