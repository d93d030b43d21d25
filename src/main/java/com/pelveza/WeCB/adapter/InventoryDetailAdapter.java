/*
 * Shows inventory products in a RecyclerView with a delete mode in which rows show a checkbox.
 * onBindViewHolder applies the current mode to the holder before the base class binds the item.
 * toggleDeleteState flips the mode and, when switching it off, clears each item's selection
 * through its mTemp state. IProductTempState describes that per-item selected and expanded state.
 */
package com.pelveza.WeCB.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennotix.framework.ui.recyclerview.BaseViewHolder;
import com.fennotix.framework.ui.recyclerview.RecyclerViewAdapter;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.InventoryProductViewHolder;
import com.pelveza.WeCB.bean.InventoryProduct;

import java.util.List;

/**
 * 库存明细维护适配器
 */
public class InventoryDetailAdapter extends RecyclerViewAdapter<InventoryProduct>{

	/**
	 * False until the first toggle.
	 */
	boolean mDeleteState ;
	
	
	public InventoryDetailAdapter(Context mContext, List<InventoryProduct> mList,RecyclerView mListView) {
		super(mContext, mList,mListView);
	}

	
	
	
	public InventoryDetailAdapter(Context mContext, List<InventoryProduct> mList) {
		// Passes no RecyclerView to the base class.
		this(mContext, mList, null);
	}




	@Override
	public BaseViewHolder createViewHolderByViewType(Context context,int viewType) {
		// viewType is not consulted; every row uses the same layout and holder.
		View view = View.inflate(context, R.layout.item_inventory_product, null);
		return new InventoryProductViewHolder(view);
	}

	@Override
	public void onBindViewHolder(BaseViewHolder holder, int position) {
		
		((InventoryProductViewHolder)holder).showCheckBox(mDeleteState);
		// Checkbox visibility is set first, and the base class then binds the item data.
		super.onBindViewHolder(holder, position);
	}
	
	
	public boolean toggleDeleteState(){
		// Going from true to false lets the loop below clear all selections. Going from false to
		// true leaves selections as they were.
		mDeleteState = !mDeleteState;
		
		if( ! mDeleteState ){
			//关闭多删操作时，重置所有选中的状态
			for ( int i = 0; i < getItemCount(); i++ ) {
				getItem(i).mTemp.setSelected(false);
			}
		}
		// Returns the new mode.
		return mDeleteState;
	}
	
	public boolean isDeleteState(){
		return mDeleteState;
	}
	
	
	
	public static interface IProductTempState{

		/**
		 * 返回是否选中状态, 多选删除 , 标记删除状态
		 * @return
		 */
		public boolean isSelected();
		
		public void setSelected(boolean selected);
		
		/**
		 * 是否展开
		 * @return
		 */
		public boolean isExpand();
		
		public void setExpand(boolean expand);
	}
	
	
	
	
	
}
