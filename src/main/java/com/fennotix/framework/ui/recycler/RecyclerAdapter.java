/*
 * RecyclerView adapter over a shared item list, with an optional header row at adapter position 0.
 * To create a row, createHolder returns the header or calls createItem down its fallback chain,
 * then initHolder wires the click listeners, sets layout params and hands over the RecyclerView.
 * To bind a row, onBindViewHolder calls bindHolder and then bindItem, which calls the holder's
 * bindItem and tags the clickable view with the data position. Clicks read that tag back and pass
 * it to the listeners. With a header the positions shift by one: three items give four rows, and
 * adapter position 2 shows data position 1.
 */
package com.fennotix.framework.ui.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fennotix.framework.ui.listener.OnItemClickListener;
import com.fennotix.framework.ui.listener.OnItemLongClickListener;
import com.fennotix.framework.ui.listener.ViewTypeProvider;
import com.galnelor.ViewIds;

import java.util.List;

abstract public class RecyclerAdapter extends RecyclerView.Adapter implements View.OnClickListener, View.OnLongClickListener {

    protected Context context;
    protected List items;
    protected LayoutInflater inflater;
    protected RecyclerView recyclerView;
    boolean hasHeader;
    protected RecyclerItemHolder header;
    protected OnItemClickListener clickListener;
    protected OnItemLongClickListener longClickListener;

    public RecyclerAdapter(Context context, List items) {
        this(context, items, null);
    }

    public RecyclerAdapter(Context context, List items, RecyclerView recyclerView) {
        this.context= context;
        this.items = items;
        this.recyclerView = recyclerView;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return isHeaderEnabled() ? items.size() + 1 : items.size();
    }

    public Object getItem(int position) {
        return getDataItem(toDataPosition(position));
    }

    protected Object getDataItem(int dataPosition) {
        return items.get(dataPosition);
    }

    private int toDataPosition(int position) {
        // Position 0 maps to 0 either way, because the header has no data slot; with a header,
        // adapter position 3 maps to data position 2.
        return isHeaderEnabled() && position != 0 ? position - 1 : position;
    }

    private boolean isHeaderPosition(int position) {
        return position == 0;
    }

    @Override
    public int getItemViewType(int position) {
        // -1 marks the header view type
        if (isHeaderEnabled() && isHeaderPosition(position)) {
            // -1 is reserved for the header, so a ViewTypeProvider must never return it:
            // bindHolder would skip such a row, and with a header set, createHolder would hand
            // back the header instead.
            return -1;
        }
        if (getItem(position) instanceof ViewTypeProvider) {
            return ((ViewTypeProvider)getItem(position)).getViewType();
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Redraws every row after the list has been refilled in place.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    public boolean isHeaderEnabled() {
        return hasHeader;
    }

    /**
     * Swaps the list without notifying and returns the previous one; call refresh afterwards.
     */
    public List swapItems(List newItems) {
        List oldItems = items;
        items = newItems;
        return oldItems;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((RecyclerItemHolder) holder, position);
    }

    /**
     * Builds the holder of one row; adapters override this or one of its older names
     * createViewHolder, createItemHolder and onCreateViewHolder(Context, int).
     */
    public RecyclerItemHolder createItem(Context context, int viewType) {
        // Each fallback name calls the next, ending in onCreateViewHolder(Context, int), which
        // throws; overriding any one of them stops the chain there.
        return createViewHolder(context, viewType);
    }

    public RecyclerItemHolder createViewHolder(Context context, int viewType) {
        return createItemHolder(context, viewType);
    }

    public RecyclerItemHolder createItemHolder(Context context, int viewType) {
        return onCreateViewHolder(context, viewType);
    }

    public RecyclerItemHolder onCreateViewHolder(Context context, int viewType) {
        throw new UnsupportedOperationException("createItem is not overridden");
    }

    /**
     * Older name of refresh.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setHeader(RecyclerItemHolder header) {
        hasHeader = true;
        this.header = header;
    }

    public void bindHolder(RecyclerItemHolder holder, int position) {
        // The header row is neither bound nor tagged, so it never reports a click position.
        if (getItemViewType(position) != -1) {
            bindItem(holder, position, getItemViewType(position));
            // The tag goes on the same view that initHolder gave the click listener, so onClick
            // reads the data position from the clicked view.
            View rootView = holder.itemView.findViewById(ViewIds.root_clickable_view);
            if (rootView != null){
                rootView.setTag(toDataPosition(position));
            }else{
                holder.itemView.setTag(toDataPosition(position));
            }
        }
    }

    public void bindItem(RecyclerItemHolder holder, int itemPosition, int itemViewType) {
        // bindHolder never calls this for the header row, because it filters out view type -1
        // first.
        holder.bindItem(itemPosition, isHeaderEnabled() && isHeaderPosition(itemPosition) ? null : getItem(itemPosition), itemViewType);
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Older name of setClickListener.
     */
    public void setOnItemClickListener(OnItemClickListener clickListener) {
        setClickListener(clickListener);
    }

    public void setLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            // The tag is the data position, so with a header a click on adapter row 1 reports
            // position 0.
            clickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (longClickListener != null) {
            longClickListener.onItemLongClick(v, (Integer) v.getTag());
            return true;
        }
        return false;
    }

    /**
     * Replaces the first equal item in place and redraws only that row. Without a RecyclerView it
     * always notifies; with one, it notifies only when findViewHolderForAdapterPosition finds a
     * holder for that position.
     */
    public boolean updateItem(Object item) {
        int position = indexOf(item);
        if (position != -1) {
            items.set(toDataPosition(position), item);
            RecyclerView.ViewHolder holder = recyclerView == null ? null : recyclerView.findViewHolderForAdapterPosition(position);   // position == adapterPosition in Simple case
            if (holder != null || recyclerView == null)
                notifyItemChanged(position);
            return true;
        }
        return false;
    }

    public int indexOf(Object item) {
        for (int i = 0; i < getItemCount(); i++) if (getItem(i).equals(item)) return i;
        return -1;
    }

    final Object lock = new Object();

    public void initHolder(RecyclerItemHolder holder, int itemViewType) {
        if (-1 != itemViewType) {
            View rootView = holder.itemView.findViewById(ViewIds.root_clickable_view);
            if (rootView == null) {
                rootView = holder.itemView;
            }
            {
                rootView.setOnClickListener(this);
                // The long-click listener is attached only if it was set before this holder was
                // created, so setLongClickListener must come before the rows are created; the
                // click listener is attached to each non-header row and checked at click time.
                if (longClickListener != null) {
                    rootView.setOnLongClickListener(this);
                }
            }
        }
        holder.setRecyclerView(recyclerView);
        holder.bindPosition(itemViewType);
        // Every row, header included, gets full-width, wrap-content params from
        // createLayoutParams, which subclasses can override.
        holder.itemView.setLayoutParams(createLayoutParams());
    }

    public RecyclerItemHolder createHolder(ViewGroup parent, int viewType) {
        RecyclerItemHolder viewHolder;
        if (isHeaderEnabled() && viewType == -1) {
            // The same header holder instance is returned each time the header view type is
            // requested.
            initHolder(header, viewType);
            viewHolder = header;
        } else {
            viewHolder = createItem(context, viewType);
            initHolder(viewHolder, viewType);
        }
        return viewHolder;
    }

    protected RecyclerView.LayoutParams createLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }
}
