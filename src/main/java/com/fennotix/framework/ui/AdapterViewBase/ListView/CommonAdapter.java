package com.fennotix.framework.ui.AdapterViewBase.ListView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * BaseAdapter over a list of T. Each row view is inflated once from its holder's layout and keeps
 * the holder in its tag; recycled rows are only bound again.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mList;
    protected AdapterView mAdapterView;

    public CommonAdapter(Context context, List<T> list) {
        this(context, list, null);
    }

    public CommonAdapter(Context context, List<T> list, AdapterView adapterView) {
        mContext = context;
        mList = list;
        mAdapterView = adapterView;
    }

    /**
     * The holder for rows of viewType.
     */
    public abstract IListViewHolder getViewItemInstanceByViewType(Context context, int viewType);

    /**
     * Shows list instead of the current items.
     */
    public void updateData(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        IListViewHolder holder;
        // Adapters made without their list learn it from the first row they build.
        if (mAdapterView == null && parent instanceof AdapterView) {
            mAdapterView = (AdapterView) parent;
        }
        if (convertView == null) {
            holder = getViewItemInstanceByViewType(mContext, viewType);
            holder.setAdapterView(mAdapterView);
            convertView = View.inflate(mContext, holder.getLayoutId(), null);
            if (holder instanceof ListViewItemHelper) {
                ((ListViewItemHelper) holder).mAdapter = this;
                ((ListViewItemHelper) holder).mItemView = convertView;
            }
            holder.bindView(convertView, viewType);
            convertView.setTag(holder);
        } else {
            holder = (IListViewHolder) convertView.getTag();
        }
        bindViewData(holder, convertView, position, getItem(position), viewType);
        return convertView;
    }

    protected void bindViewData(IListViewHolder holder, View convertView, int position, T item, int viewType) {
        holder.bindData(position, item, viewType);
    }
}
