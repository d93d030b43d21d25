/*
 * ItemAdapter that tells each row binder the selected position before binding it, so a row can
 * draw itself as selected; -1 means nothing is selected.
 */
package com.fennotix.framework.ui.listitem.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

public abstract class SelectableItemAdapter extends ItemAdapter {

	public SelectableItemAdapter(Context context, List items) {
		super(context, items);
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void setSelectedPosition(int selectedPosition) {
		// Does not redraw rows; call notifyDataSetChanged after changing it.
		this.selectedPosition = selectedPosition;
	}

	int selectedPosition = -1;

	@Override
	protected void bindItemView(ItemBinder itemBinder, View itemView, int position, Object item, int itemViewType) {
		// Binders must implement PositionSelectable, or this cast throws.
		PositionSelectable positionSelectable = (PositionSelectable)itemBinder;
		positionSelectable.setSelectedPosition(selectedPosition);
		itemBinder.bindItem(position, item, itemViewType);
	}
}
