package com.pelveza.WeCB.activity;

import android.app.Activity;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;

import java.util.List;

/**
 * Routes InventoryDetailActivity results by tag. 203 loads the list, 238 completes an inventory
 * check, and 204 is a delete followed by a reload.
 */
class InventoryDetailCallback extends ResponseDispatcher {
    final InventoryDetailActivity activity2;

    InventoryDetailCallback(InventoryDetailActivity activity) {
        this.activity2 = activity;
    }

    @Override
    public void onResultItem(int taskId, TaskResult result, Integer tag, Object attachment) {
        switch (tag) {
            case 203:
                List list = (List) result.getData();
                activity2.productList.clear();
                activity2.productList.addAll(list);
                activity2.refreshAdapter();
                activity2.refreshView();
                break;
            case 238:
                activity2.refreshView();
                activity2.showToast(R.string.check_inventory_success);
                // RESULT_OK tells the caller the check succeeded before this screen closes.
                activity2.setResult(Activity.RESULT_OK);
                activity2.finish();
                break;
            case 204:
                activity2.refreshView();
                activity2.showToast(R.string.delete_success);
                // Reloads so the list reflects the deletion.
                activity2.requestInventory();
                break;
        }
    }

    @Override
    public void onErrorItem(int taskId, Integer tag, TaskResult result, Object extra) {
        activity2.refreshView();
        activity2.showMessage(result.getTag());
    }
}
