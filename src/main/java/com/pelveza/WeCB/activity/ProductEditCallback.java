/*
 * Handles replies to product edit requests for ProductEditActivity. Tag 226 delivers the product
 * list, which is cached in SoftListCache and copied into the activity's list. The fragment's tabs
 * and the adapter are then refreshed from it. Tag 229 reports an operation on the selected
 * products: it shows the message, passes the selected ids to the adapter's swapItems, clears the
 * selection and updates the count. Errors refresh the view and show the message.
 */
package com.pelveza.WeCB.activity;

import android.app.Activity;

import com.pelveza.WeCB.Manager.SoftListCache;
import com.pelveza.WeCB.activity.ui.ProductEditFragment;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;

import java.util.List;

class ProductEditCallback extends ResponseDispatcher {
    final ProductEditActivity activity;

    /**
     * realActivity goes to the ResponseDispatcher base; activity is the screen whose fields get
     * updated.
     */
    ProductEditCallback(ProductEditActivity activity, Activity realActivity) {
        super(realActivity);
        this.activity = activity;
    }

    @Override
    public void onResultItem(int taskId, TaskResult result, Integer tag, Object attachment) {
        switch (tag) {
            case 229:
                activity.setPosition(500L);
                activity.showMessage(result.getTag());
                // This comes before clear so the ids are taken while the selection still holds
                // them.
                activity.productAdapter.swapItems(activity.selectedProducts.getKeyList());
                activity.selectedProducts.clear();
                activity.refreshCount();
                break;
            case 226:
                List list = (List) result.getData();
                if (list != null) {
                    SoftListCache.getInstance().setList(list);
                    activity.productList.clear();
                    activity.productList.addAll(list);
                    ((ProductEditFragment) activity.getPresenter()).refreshTabs();
                    activity.productAdapter.notifyDataChanged();
                }
                // The view is refreshed even when the reply carries no list.
                activity.refreshView();
                break;
        }
    }

    @Override
    public void onErrorItem(int taskId, Integer tag, TaskResult result, Object extra) {
        activity.refreshView();
        activity.showMessage(result.getTag());
    }
}
