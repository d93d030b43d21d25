/*
 * Turns the index picked in the store dialog into a Store and reports it to the owner's listener;
 * the dialog's items must follow the Store enum order.
 */
package com.pelveza.WeCB.activity.ui;

import android.content.DialogInterface;

import com.pelveza.WeCB.bean.InventoryFormBean;

class StoreSelectListener implements DialogInterface.OnClickListener {
	final CreateInventoryView owner;


	StoreSelectListener(CreateInventoryView createInventoryView) {
		owner = createInventoryView;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		InventoryFormBean.Store store = InventoryFormBean.Store.values()[which];
		owner.listener.onStoreSelected(store);
	}
}
