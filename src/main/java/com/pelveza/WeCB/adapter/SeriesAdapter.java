/*
 * Lists TransTag items through the framework's CommonAdapter, returning a SeriesViewHolder for
 * every view type and leaving the binding itself to the base class.
 */
package com.pelveza.WeCB.adapter;

import android.content.Context;
import android.view.View;

import com.fennotix.framework.ui.AdapterViewBase.ListView.CommonAdapter;
import com.fennotix.framework.ui.AdapterViewBase.ListView.IListViewHolder;
import com.pelveza.WeCB.adapter.holder.SeriesViewHolder;
import com.pelveza.WeCB.bean.TransTag;

import java.util.List;

public class SeriesAdapter extends CommonAdapter<TransTag>{

    public SeriesAdapter(Context mContext, List<TransTag> mList) {
        super(mContext, mList);
    }

    @Override
    protected void bindViewData(IListViewHolder mHelper, View convertView,
                                int position, TransTag mItem, int mViewType) {
        // Adds nothing to the base binding; the override only delegates.
        super.bindViewData(mHelper, convertView, position, mItem, mViewType);
    }

    @Override
    public IListViewHolder getViewItemInstanceByViewType(Context context,
                                                         int mViewType) {
        // mViewType is not consulted, so one holder class serves all rows.
        return new SeriesViewHolder(context);
    }
}
