/*
 * RecyclerAdapter that passes the selected position to each holder before the regular bind, so
 * onBindItem can already draw the selection. The selected position starts at 0, the first data
 * row.
 */
package com.fennotix.framework.ui.recycler;

import android.content.Context;

import java.util.List;

public abstract class SelectableRecyclerAdapter extends RecyclerAdapter{
	int selectedPosition;

	public SelectableRecyclerAdapter(Context context, List items) {
		super(context, items);
	}

	@Override
	public void bindItem(RecyclerItemHolder itemHolder, int position, int itemViewType) {
		// Holders must implement SelectionListener, or this cast throws.
		SelectionListener selectionListeners = (SelectionListener)itemHolder;
		selectionListeners.onSelectionChanged(selectedPosition);
        super.bindItem(itemHolder, position, itemViewType);
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void setSelectedPosition(int position) {
		this.selectedPosition = position;
	}

	/**
	 * Older name of notifyDataSetChanged.
	 */
	public void notifyChanged() {
		notifyDataSetChanged();
	}
}
