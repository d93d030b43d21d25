/*
 * Item-click handler for the series popup of an AddProductView: it closes that popup, then reports
 * the clicked position to the view's ProductActionListener.
 */
package com.pelveza.WeCB.activity.ui;

import android.view.View;
import android.widget.AdapterView;

class AddProductItemClickListener implements AdapterView.OnItemClickListener {
	final AddProductView owner;

	AddProductItemClickListener(AddProductView addProductView) {
		owner = addProductView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		owner.seriesPopup.dismiss();
		owner.listener.onSeriesSelected(position);
	}

}
