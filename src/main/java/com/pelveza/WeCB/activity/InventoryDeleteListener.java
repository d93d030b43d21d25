/*
 * Dialog click handler that submits the product-id list captured at construction to
 * InventoryDetailActivity.
 */
package com.pelveza.WeCB.activity;

import android.content.DialogInterface;

import java.util.ArrayList;

class InventoryDeleteListener implements DialogInterface.OnClickListener {

	final InventoryDetailActivity inventoryDetailActivity;
	final ArrayList inventories;

	InventoryDeleteListener(InventoryDetailActivity inventoryDetailActivity, ArrayList inventorys) {
		this.inventoryDetailActivity = inventoryDetailActivity;
		this.inventories = inventorys;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is not checked, so any button wired to this listener submits the list.
		inventoryDetailActivity.submitProductIds(inventories);
	}

}
