/*
 * BaseAdapter for AdapterView lists that hands each row to an ItemBinder. For each new row,
 * getView creates a binder, gives it the AdapterView, inflates the binder's layout, stores the
 * view and runs initItemView once, then keeps the binder as the view's tag. Recycled rows fetch
 * that binder back and are only rebound. The item list is held by reference, not copied.
 */
package com.fennotix.framework.ui.listitem.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import java.util.List;

abstract public class ItemAdapter extends BaseAdapter {

	Context context;
	List items;
	AdapterView adapterView;

	public ItemAdapter(Context context, List items) {
		this(context, items, null);
	}

	public ItemAdapter(Context context, List items, AdapterView adapterView) {
		this.context = context;
		this.items = items;
		this.adapterView = adapterView;
	}
	public void setItems(List items) {
		this.items = items;
		// Replaces the list and redraws it; changing the old list in place instead needs its own
		// notifyDataSetChanged call.
		notifyDataSetChanged();
	}
	abstract public ItemBinder createItem(Context context, int viewType);

	public void setAdapterView(AdapterView adapterView) {
		this.adapterView = adapterView;
	}

	protected void initItemView(ItemBinder itemBinder, View itemView, int itemViewType) {
		itemBinder.initView(itemView, itemViewType);
	}

	protected void bindItemView(ItemBinder itemBinder, View itemView, int position,
						   Object item, int itemViewType) {
		itemBinder.bindItem(position, item, itemViewType);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ItemBinder itemBinder;
		View itemView;
		int itemViewType = getItemViewType(position);
		if (convertView == null) {
			itemBinder = createItem(context, itemViewType);
			itemBinder.setAdapterView(adapterView);
			itemView = View.inflate(context, itemBinder.getLayoutResId(), null);
			itemBinder.setItemView(itemView);
			initItemView(itemBinder, itemView, itemViewType);
			itemView.setTag(itemBinder);
		} else {
			itemView = convertView;
			// Recycled rows are cast to ItemViewAdapter, so binders returned by createItem must
			// extend it.
			itemBinder = (ItemViewAdapter)convertView.getTag();
		}
		bindItemView(itemBinder, itemView, position, getItem(position), itemViewType);
		return itemView;
	}

	/**
	 * Built with the no-argument Handler constructor, so it is tied to the Looper of the thread
	 * that constructs the adapter.
	 */
	Handler handler = new ItemHandler(this);

}
