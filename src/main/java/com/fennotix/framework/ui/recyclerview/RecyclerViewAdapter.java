/*
 * Adapts a list of T to RecyclerView. onCreateViewHolder asks the subclass for a holder, fixes its
 * layout params, wires the row tap and calls bindView. onBindViewHolder then sends each position's
 * item to bindData through bindViewData, which subclasses can wrap. A null list counts as empty.
 */
package com.fennotix.framework.ui.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fennotix.framework.ui.listener.OnItemClickListener;
import com.fennotix.framework.ui.listener.ViewTypeProvider;

import java.util.List;

/**
 * RecyclerView adapter over a list of T. A tap on a row reports the row's position to the
 * OnItemClickListener.
 */
public abstract class RecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected Context mContext;
    protected List<T> mList;
    protected RecyclerView mRecyclerView;
    /**
     * Read on each tap, so it can be set or changed after the holders exist.
     */
    OnItemClickListener mItemClickListener;

    public RecyclerViewAdapter(Context context, List<T> list, RecyclerView recyclerView) {
        mContext = context;
        mList = list;
        mRecyclerView = recyclerView;
    }

    public abstract BaseViewHolder createViewHolderByViewType(Context context, int viewType);

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public T getItem(int position) {
        // mList must be non-null here, even though getItemCount allows null.
        return mList.get(position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Items that provide their own view type get it; others get type 0.
     */
    @Override
    public int getItemViewType(int position) {
        T item = getItem(position);
        // Example: an item whose getViewType returns 2 gets type 2, and any item that is not a
        // ViewTypeProvider gets 0.
        return item instanceof ViewTypeProvider ? ((ViewTypeProvider) item).getViewType() : 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final BaseViewHolder holder = createViewHolderByViewType(mContext, viewType);
        // Uses the parent when no RecyclerView was passed to the constructor.
        holder.mRecyclerView = mRecyclerView != null ? mRecyclerView : (RecyclerView) parent;
        // Rows fill the list's width; the inflated root had no parent to take it from.
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it stays right after inserts and removals;
                // NO_POSITION means the row's place is not known, and the tap is dropped.
                int position = holder.getAdapterPosition();
                if (mItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(v, position);
                }
            }
        });
        // Runs once for each holder, after the click handler and layout params are set.
        holder.bindView(viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindViewData(holder, position, getItemViewType(position));
    }

    /**
     * Hook between onBindViewHolder and the holder; SingleCheckAdapter overrides it to pass the
     * checked position.
     */
    public void bindViewData(BaseViewHolder holder, int position, int viewType) {
        holder.bindData(position, getItem(position), viewType);
    }
}
