/*
 * Shows a list of strings in a grid, one GridViewHolder per recycled cell, and draws the cell at
 * selectedIndex highlighted.
 */
package com.galnelor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galnelor.Layouts;

import java.util.List;

public class GridAdapter extends BaseAdapter {

	Context context;
	/**
	 * Held by reference, not copied. Each element must be a String, or getString throws
	 * ClassCastException.
	 */
	List items;
    int selectedIndex = 0;
	public GridAdapter(Context context, List items) {
		this.context = context;
		this.items = items;

	}
	/**
	 * Only stores the index. The grid keeps its old colors until the adapter is notified or the
	 * views are rebound.
	 */
	public void setSelectedIndex(int position) {
		selectedIndex = position;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public String getString(int index) {
		return (String) items.get(index);
	}

	@Override
	public Object getItem(int position) {
        return getString(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int index, View view, ViewGroup parent) {
		GridViewHolder holder;
		if (view == null) {
			view = View.inflate(context, Layouts.item_gridview, null);
			holder = new GridViewHolder(this, view);
			view.setTag(holder);
		} else {
			holder = (GridViewHolder) view.getTag();
		}
		holder.bind(getString(index), index);
		return view;
	}
}
