/*
 * Routes finished inventory-screen requests back to InventoryDetailActivity by their result tag.
 * Tag 203 replaces the product list and redraws the screen. Tag 238 reports a successful check and
 * closes the screen with RESULT_OK. Tag 204 reports a deletion and requests the inventory again.
 * Any error refreshes the view and shows the message carried in the result's tag.
 */
package com.pelveza.WeCB.activity;

import android.app.Activity;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;

import java.util.List;

class InventoryDetailCallback extends ResponseDispatcher {
    final InventoryDetailActivity activity;

    InventoryDetailCallback(InventoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResultItem(int taskId, TaskResult result, Integer tag, Object attachment) {
        // Tags not listed here are ignored.
        switch (tag) {
            case 203:
                List list = (List) result.getData();
                // The list is cleared and refilled in place rather than replaced, so the list
                // object the activity holds stays the same.
                activity.productList.clear();
                activity.productList.addAll(list);
                activity.refreshAdapter();
                activity.refreshView();
                break;
            case 238:
                activity.refreshView();
                activity.showToast(R.string.check_inventory_success);
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                break;
            case 204:
                activity.refreshView();
                activity.showToast(R.string.delete_success);
                activity.requestInventory();
                break;
        }
    }

    @Override
    public void onErrorItem(int taskId, Integer tag, TaskResult result, Object extra) {
        activity.refreshView();
        activity.showMessage(result.getTag());
    }
}
