/*
 * Abstract RecyclerView adapter for TransProduct items that adds a show-delete mode. showDelete
 * stores the flag and triggers a full rebind only when the value changes. bindViewData hands the
 * flag to each SeriesProViewHolder before the base binding runs.
 */
package com.pelveza.WeCB.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.fennotix.framework.ui.recyclerview.BaseViewHolder;
import com.fennotix.framework.ui.recyclerview.RecyclerViewAdapter;
import com.pelveza.WeCB.adapter.holder.SeriesProViewHolder;
import com.pelveza.WeCB.bean.TransProduct;

import java.util.List;

public abstract class SeriesProductAdapter extends RecyclerViewAdapter<TransProduct> {
	boolean showDelete;

	public SeriesProductAdapter(Context mContext, List<TransProduct> mList,
			RecyclerView mRecyclerView) {
		super(mContext, mList, mRecyclerView);
	}
	
	public void showDelete(boolean show){
		if(this.showDelete != show){
			this.showDelete = show;
			notifyDataSetChanged();
		}
	}
	public boolean isShowDelete(){
		return showDelete;
	}

	@Override
	public void bindViewData(BaseViewHolder holder, int position, int mViewType) {
		// Every holder is cast to SeriesProViewHolder, so subclasses must create holders of that
		// type.
		SeriesProViewHolder mSeriesProViewHolder = (SeriesProViewHolder) holder;
		// The flag is applied on every bind, before the base binding, so a recycled holder also
		// takes the current mode.
		mSeriesProViewHolder.showDelete(showDelete);
		super.bindViewData(holder, position, mViewType);
	}
}
