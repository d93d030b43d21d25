/*
 * Handles the create-inventory-form response for CreateInventoryFormActivity. On code 207 it hides
 * progress, shows the success message, sets RESULT_OK and finishes, so the caller sees the result
 * in onActivityResult. Any error hides progress and shows the result's tag as a toast.
 */
package com.pelveza.WeCB.activity;

import android.app.Activity;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.InventoryFormBean;

class InventoryFormCallback extends ResponseDispatcher {

	final CreateInventoryFormActivity createInventoryFormActivity;

	InventoryFormCallback(CreateInventoryFormActivity createInventoryFormActivity) {
		this.createInventoryFormActivity = createInventoryFormActivity;
	}
	
	@Override
	public void onResultItem(int position, TaskResult rt, Integer resultCode,
			Object target) {
		// Other success codes fall through without closing the progress.
		switch(resultCode.intValue()){
		case 207:
			InventoryFormBean inventoryFormBean = (InventoryFormBean) rt.getData();
			createInventoryFormActivity.hideProgress();
			createInventoryFormActivity.showToastRes(R.string.create_inventory_success);
			// The result is set before finish so it is delivered to the calling screen.
			createInventoryFormActivity.setResult(Activity.RESULT_OK);
			createInventoryFormActivity.finish();
			break;
		}
	}

	@Override
	public void onErrorItem(int postion, Integer resultCode,
			TaskResult rt, Object target) {
		createInventoryFormActivity.hideProgress();
		createInventoryFormActivity.showToast(rt.getTag());
	}

}
