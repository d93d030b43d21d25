/*
 * Dialog click handler that turns InventoryDetailActivity's first two list choices into
 * loadProduct calls.
 */
package com.pelveza.WeCB.activity;

import android.content.DialogInterface;

class InventoryDetailDialogListener implements DialogInterface.OnClickListener {

	final InventoryDetailActivity inventoryDetailActivity;

	InventoryDetailDialogListener(InventoryDetailActivity inventoryDetailActivity) {
		this.inventoryDetailActivity = inventoryDetailActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		// Item positions are offset by one: position 0 loads product type 1 and position 1 loads
		// type 2.
		case 0:
			inventoryDetailActivity.loadProduct(1);
			break;
		case 1:
			inventoryDetailActivity.loadProduct(2);
			break;
		// Any other position does nothing.
		default:
			break;
		}
	}

}
